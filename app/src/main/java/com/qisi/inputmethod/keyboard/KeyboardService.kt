/*
 * Each inflated input view carries the own-font entry, bound once per inflate. Editor and window
 * changes leave the service as shared state in EditorInfoManager and as EventBus messages, and
 * popups are told to close whenever the window hides.
 */
package com.qisi.inputmethod.keyboard

import android.inputmethodservice.InputMethodService
import android.view.View
import android.view.inputmethod.EditorInfo
import com.chartboost.heliumsdk.impl.EditorInfoManager
import com.chartboost.heliumsdk.impl.EventMessage
import com.chartboost.heliumsdk.impl.OwnFontEntryPresenter
import com.qisi.inputmethod.keyboard.ui.model.EntryModel
import coolfonts.app.cool.keyboards.icons.widgets.wallpapers.themes.R
import org.greenrobot.eventbus.EventBus

/**
 * The keyboard: its input view holds the own-font toolbar entry.
 */
class KeyboardService : InputMethodService() {

    private val ownFontEntryPresenter = OwnFontEntryPresenter()

    override fun onCreateInputView(): View {
        // No parent is given because the returned view is attached by the input method framework.
        val view = layoutInflater.inflate(R.layout.keyboard_input_view, null)
        // Each new input view rebinds the same presenter, so its aQuery points at the latest view.
        ownFontEntryPresenter.bind(view.findViewById(R.id.own_font_entry), EntryModel())
        return view
    }

    override fun onStartInputView(info: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(info, restarting)
        EditorInfoManager.getInstance().setCurrentEditorInfo(info)
    }

    override fun onWindowShown() {
        super.onWindowShown()
        EventBus.getDefault().post(EventMessage(EventMessage.Type.KEYBOARD_WINDOW_SHOW))
    }

    override fun onWindowHidden() {
        super.onWindowHidden()
        // This is the same event as KeyboardPopupManager.dismissAll, so popups close with the
        // window.
        EventBus.getDefault().post(EventMessage(EventMessage.Type.KILL_POPUP_ANIM))
    }

    override fun onDestroy() {
        ownFontEntryPresenter.unBind()
        super.onDestroy()
    }
}
