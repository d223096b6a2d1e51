package com.qisi.handwriting.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A handwritten font's row; jsonInfo holds its characters as JSON, extra its FontInfoExtra.
 */
@Entity(tableName = "font_item")
data class FontItemData(
    @PrimaryKey val key: String,
    val name: String,
    val time: Long,
    val jsonInfo: String,
    val lock: Int = 0,
    val extra: String = ""
)
