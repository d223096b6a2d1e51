/*
 * ContentFontItem and FontOtherItem give their fontKey as key, and EmptyMyFont gives an empty one.
 */
package com.qisi.handwriting.model

import java.io.Serializable

/**
 * A font the own-font entry can open; it travels in an Intent extra.
 */
interface BaseFontItem : Serializable {
    val key: String
}
