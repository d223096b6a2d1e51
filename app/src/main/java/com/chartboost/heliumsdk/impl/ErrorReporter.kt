/*
 * Logs the throwable at error level with its stack trace, under the tag ErrorReporter.
 */
package com.chartboost.heliumsdk.impl

import android.util.Log

object ErrorReporter {
    fun report(e: Throwable) {
        Log.e("ErrorReporter", e.toString(), e)
    }
}
