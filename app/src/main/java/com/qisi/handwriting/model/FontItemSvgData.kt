package com.qisi.handwriting.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A font's SVG paths, stored as JSON under the font's key.
 */
@Entity(tableName = "font_svg")
class FontItemSvgData(fontKey: String?, val jsonPath: String) {
    /**
     * SQLite allows no null primary key, so a null key is kept as "".
     */
    @PrimaryKey
    var fontKey: String = fontKey.orEmpty()
}
