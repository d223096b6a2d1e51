package com.qisi.handwriting.model.path

import java.io.Serializable

/**
 * One handwritten character and its path.
 */
data class CharInfo(val character: String, val path: String) : Serializable
