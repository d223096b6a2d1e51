package com.qisi.handwriting.model.svg

/**
 * A standard character and its SVG path.
 */
data class CharacterSvg(val character: String, val path: String)
