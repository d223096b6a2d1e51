package com.qisi.handwriting.model.other

import java.io.Serializable

/**
 * Where a downloaded font's file lies.
 */
data class FontOtherExtra(val path: String) : Serializable
