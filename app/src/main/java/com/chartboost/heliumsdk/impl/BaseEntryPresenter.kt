/*
 * bind wraps the view in a new AQuery before calling onBind, so a subclass reaches the view
 * through aQuery inside onBind. An override of unBind that skips super keeps the view referenced.
 */
package com.chartboost.heliumsdk.impl

import android.view.View
import com.androidquery.AQuery
import com.qisi.inputmethod.keyboard.ui.model.EntryModel

/**
 * Drives one toolbar entry view: [bind] gives it the view, [unBind] lets it go.
 */
abstract class BaseEntryPresenter {

    /**
     * Over the entry view while bound, null otherwise.
     */
    protected var aQuery: AQuery? = null
        private set

    fun bind(view: View, model: EntryModel) {
        aQuery = AQuery(view)
        onBind(model)
    }

    abstract fun onBind(model: EntryModel)

    open fun unBind() {
        aQuery = null
    }
}
