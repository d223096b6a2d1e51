/*
 * key forwards fontKey. extra is nullable, so a font may have no file path recorded.
 */
package com.qisi.handwriting.model.other

import com.qisi.font.FontInfo
import com.qisi.handwriting.model.BaseFontItem

/**
 * A downloaded (other) font.
 */
data class FontOtherItem(
    val fontKey: String,
    val lockType: Int,
    val fontInfo: FontInfo,
    val extra: FontOtherExtra?
) : BaseFontItem {
    override val key: String
        get() = fontKey
}
