/*
 * markUsed writes true under the entry's enum name in the feature_hint preferences. apply saves
 * asynchronously, and ContextProvider.context must already be set.
 */
package com.chartboost.heliumsdk.impl

import android.content.Context

enum class FeatureEntry {
    STICKER_FONT
}

/**
 * Remembers which features the user has used, so their hints stop.
 */
object FeatureHintTracker {

    const val PREFS = "feature_hint"

    fun markUsed(entry: FeatureEntry) {
        ContextProvider.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putBoolean(entry.name, true).apply()
    }
}
