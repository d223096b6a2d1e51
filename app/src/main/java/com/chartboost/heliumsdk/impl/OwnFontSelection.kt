/*
 * The item is typed Any, so readers must cast it. It stays null until setSelectedItem is first
 * called.
 */
package com.chartboost.heliumsdk.impl

/**
 * The own-font item the user picked last, kept while the app runs.
 */
object OwnFontSelection {

    private var selectedItem: Any? = null

    fun getSelectedItem(): Any? = selectedItem

    fun setSelectedItem(item: Any?) {
        selectedItem = item
    }
}
