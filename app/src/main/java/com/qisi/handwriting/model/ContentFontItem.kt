/*
 * key forwards fontKey, which need not match font.key, because nothing here keeps the two equal.
 */
package com.qisi.handwriting.model

import com.qisi.handwriting.model.path.FontInfo

/**
 * One of the user's handwritten fonts.
 */
data class ContentFontItem(val fontKey: String, val font: FontInfo) : BaseFontItem {
    override val key: String
        get() = fontKey
}
