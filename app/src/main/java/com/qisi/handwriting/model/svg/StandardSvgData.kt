/*
 * A standard_svg row keyed by character, so there is one path per character. toCharacterSvg
 * converts it back.
 */
package com.qisi.handwriting.model.svg

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "standard_svg")
data class StandardSvgData(
    @PrimaryKey val character: String,
    val path: String
) {
    fun toCharacterSvg() = CharacterSvg(character, path)
}
