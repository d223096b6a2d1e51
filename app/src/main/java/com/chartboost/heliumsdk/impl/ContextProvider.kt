/*
 * Reading context before KeyboardApplication.onCreate sets it throws
 * UninitializedPropertyAccessException.
 */
package com.chartboost.heliumsdk.impl

import android.content.Context

/**
 * The application's context, handed in by the Application when it starts.
 */
object ContextProvider {
    lateinit var context: Context
}
