/*
 * Colours are looked up by name at run time with getIdentifier. An id of 0 means the app has no
 * such colour resource, so default is returned rather than letting getColor throw.
 */
package com.chartboost.heliumsdk.impl

class ThemeManager private constructor() {

    /**
     * The app's colour resource of that name, or [default] when there is none.
     */
    fun getThemeColor(name: String, default: Int): Int {
        val context = ContextProvider.context
        val id = context.resources.getIdentifier(name, "color", context.packageName)
        return if (id == 0) default else context.getColor(id)
    }

    companion object {
        private val instance = ThemeManager()

        @JvmStatic
        fun getInstance(): ThemeManager = instance
    }
}
