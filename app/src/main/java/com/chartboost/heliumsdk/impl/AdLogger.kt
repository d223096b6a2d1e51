/*
 * log asks Log.isLoggable for TAG at DEBUG first, while info skips that check, so its lambda runs
 * on every call.
 */
package com.chartboost.heliumsdk.impl

import android.util.Log

/**
 * Ad messages to Android's log; a message is built only when it is logged.
 */
object AdLogger {

    const val TAG = "AdLogger"

    fun log(message: () -> String) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, message())
        }
    }

    fun info(message: () -> String) {
        Log.i(TAG, message())
    }
}
