package com.qisi.handwriting.model.path

import java.io.Serializable

/**
 * A handwritten font: its characters and extra.
 */
data class FontInfo(
    val key: String,
    val name: String,
    val time: Long,
    val fonts: List<CharInfo>,
    val lock: Int,
    val extra: FontInfoExtra
) : Serializable
