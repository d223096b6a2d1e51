package com.qisi.handwriting.model.other

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A downloaded font's row; jsonInfo holds its com.qisi.font.FontInfo, extra its FontOtherExtra.
 */
@Entity(tableName = "font_other")
data class FontOtherData(
    @PrimaryKey val key: String,
    val lockType: Int,
    val jsonInfo: String,
    val extra: String
)
