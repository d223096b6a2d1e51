/*
 * Holds the Gson that FontJsonConverter reads with. loadMyFonts asks a new FontsDBSource on each
 * call and turns a failed Result into an empty list.
 */
package com.chartboost.heliumsdk.impl

import com.google.gson.Gson
import com.qisi.handwriting.model.path.FontInfo

object FontsRepository {
    /**
     * The one Gson that stores fonts as JSON.
     */
    val gson = Gson()

    /**
     * The user's handwritten fonts, newest first; none when the storage can't be read.
     */
    suspend fun loadMyFonts(): List<FontInfo> {
        return FontsDBSource().queryFontByTimeList().getOrDefault(emptyList())
    }
}
