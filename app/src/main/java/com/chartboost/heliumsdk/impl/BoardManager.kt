/*
 * The LinkedHashMap keeps boards in the order they were first opened, and opening a board again
 * replaces its extra. openBoard stores null, so isBoardShowing checks for the key rather than the
 * value.
 */
package com.chartboost.heliumsdk.impl

import android.content.Intent

enum class BoardType {
    BOARD_OWN_FONT_EXTRA,
    BOARD_OWN_FONT_EMPTY
}

/**
 * The keyboard's open boards, each with the extra it was opened with.
 */
object BoardManager {

    val openBoards = LinkedHashMap<BoardType, Intent?>()

    fun openBoard(type: BoardType) {
        openBoards[type] = null
    }

    fun openBoardWithExtra(type: BoardType, extra: Intent) {
        openBoards[type] = extra
    }

    fun isBoardShowing(type: BoardType): Boolean = type in openBoards
}
