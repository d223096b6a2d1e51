/*
 * The constructor is private, so getInstance gives the only instance. KeyboardService writes the
 * EditorInfo on each onStartInputView, and it is null before the first start or when none is
 * passed.
 */
package com.chartboost.heliumsdk.impl

import android.view.inputmethod.EditorInfo

/**
 * Keeps the EditorInfo that the keyboard last started input in.
 */
class EditorInfoManager private constructor() {

    private var editorInfo: EditorInfo? = null

    fun getCurrentEditorInfo(): EditorInfo? = editorInfo

    fun setCurrentEditorInfo(info: EditorInfo?) {
        editorInfo = info
    }

    companion object {
        private val instance = EditorInfoManager()

        @JvmStatic
        fun getInstance(): EditorInfoManager = instance
    }
}
