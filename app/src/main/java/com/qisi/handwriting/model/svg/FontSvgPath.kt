package com.qisi.handwriting.model.svg

/**
 * A font's SVG paths.
 */
data class FontSvgPath(val fontKey: String?, val paths: List<String>)
