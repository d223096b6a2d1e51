/*
 * toStandardSvgList turns each CharacterSvg into a StandardSvgData row for StandardDao.insert.
 * EMPTY holds none.
 */
package com.qisi.handwriting.model.svg

/**
 * The standard characters' SVGs.
 */
data class StandardSvg(val list: List<CharacterSvg>) {

    fun toStandardSvgList(): List<StandardSvgData> = list.map { StandardSvgData(it.character, it.path) }

    companion object {
        val EMPTY = StandardSvg(emptyList())
    }
}
