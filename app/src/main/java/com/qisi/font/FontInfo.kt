package com.qisi.font

import java.io.Serializable

/**
 * A downloaded font's description.
 */
data class FontInfo(val name: String, val url: String) : Serializable
