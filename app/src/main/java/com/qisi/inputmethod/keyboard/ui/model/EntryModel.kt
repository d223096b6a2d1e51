package com.qisi.inputmethod.keyboard.ui.model

/**
 * What a toolbar entry is bound with.
 */
class EntryModel
