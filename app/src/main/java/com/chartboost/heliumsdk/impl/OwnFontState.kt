/*
 * The key is kept under font_key in the own_font_state preferences.
 */
package com.chartboost.heliumsdk.impl

import android.content.Context

/**
 * The key of the font last opened on the own-font board, kept across runs.
 */
object OwnFontState {

    private const val FONT_KEY = "font_key"

    private fun prefs() = ContextProvider.context.getSharedPreferences("own_font_state", Context.MODE_PRIVATE)

    /**
     * Available once a font has been opened on the own-font board.
     */
    fun isAvailable(): Boolean = !prefs().getString(FONT_KEY, null).isNullOrEmpty()

    /**
     * apply writes asynchronously, and isAvailable treats an empty key the same as none, so saving
     * one leaves it false.
     */
    fun saveFontKey(key: String) {
        prefs().edit().putString(FONT_KEY, key).apply()
    }
}
