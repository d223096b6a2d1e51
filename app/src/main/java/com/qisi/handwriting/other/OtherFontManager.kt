/*
 * The loaded fonts and the selection live only in memory and are empty at start, so
 * getCurrentFontItem gives an EmptyMyFont until loadFonts succeeds or a font is selected. A font
 * set through setSelectedFont wins even when it is not in the loaded list, and passing null falls
 * back to the first loaded font.
 */
package com.qisi.handwriting.other

import com.chartboost.heliumsdk.impl.FontsDBSource
import com.qisi.handwriting.model.BaseFontItem
import com.qisi.handwriting.model.EmptyMyFont
import com.qisi.handwriting.model.other.FontOtherItem

/**
 * The other (downloaded) fonts and the one selected among them.
 */
object OtherFontManager {

    private var fonts: List<FontOtherItem> = emptyList()

    private var selectedFont: FontOtherItem? = null

    /**
     * Reads the other fonts from the font storage; a failed read keeps the last list.
     */
    suspend fun loadFonts() {
        FontsDBSource().queryOtherFontInfoList().onSuccess { fonts = it }
    }

    /**
     * The selected font, else the first one loaded, else an empty font.
     */
    fun getCurrentFontItem(): BaseFontItem = selectedFont ?: fonts.firstOrNull() ?: EmptyMyFont()

    fun setSelectedFont(font: FontOtherItem?) {
        selectedFont = font
    }
}
