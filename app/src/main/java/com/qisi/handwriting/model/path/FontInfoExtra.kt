package com.qisi.handwriting.model.path

import java.io.Serializable

/**
 * A handwritten font's extra: the text its preview shows.
 */
data class FontInfoExtra(val preview: String = "") : Serializable
