/*
 * Each getter reads the own_font_experiment preferences again on every call, so a value written
 * there shows on the next read. Missing keys give false, false and variant 0.
 */
package com.chartboost.heliumsdk.impl

import android.content.Context

/**
 * The own-font experiment's settings as the app stores them; off until a config turns it on.
 */
object OwnFontExperiment {

    const val PREFS = "own_font_experiment"

    private fun prefs() = ContextProvider.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun isEnabled(): Boolean = prefs().getBoolean("enabled", false)

    fun isPopupEnabled(): Boolean = prefs().getBoolean("popup_enabled", false)

    fun getVariant(): Int = prefs().getInt("variant", 0)
}
