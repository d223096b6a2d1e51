/*
 * AppDbHelper.open needs ContextProvider.context, so it runs only after the context is set.
 */
package com.qisi.app

import android.app.Application
import com.chartboost.heliumsdk.impl.ContextProvider
import com.qisi.app.db.AppDbHelper

class KeyboardApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        ContextProvider.context = this
        AppDbHelper.open()
    }
}
