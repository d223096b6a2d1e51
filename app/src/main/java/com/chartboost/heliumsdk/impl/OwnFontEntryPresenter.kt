/*
 * Drives a keyboard toolbar entry that opens the own-font board and may show an animated hint
 * popup. onBind wires the entry's click to openFontPicker and registers for EventBus messages,
 * which unBind undoes before dismissing any popup. Each keyboard show runs refreshFontPopup once
 * per distinct editor: with no saved selection it shows a ripple popup, otherwise it reopens the
 * font board for that selection. A click loads the first saved font off the main thread, stores
 * the chosen item and key, opens the board and posts DIY_FONT_SELECT_CHANGE. popupWindow and
 * rippleView are shared by showPopup, dismissPopup and the ripple's finish listener.
 */
package com.chartboost.heliumsdk.impl

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.qisi.handwriting.model.BaseFontItem
import com.qisi.handwriting.model.ContentFontItem
import com.qisi.handwriting.model.EmptyMyFont
import com.qisi.handwriting.model.other.FontOtherItem
import com.qisi.handwriting.other.OtherFontManager
import com.qisi.inputmethod.keyboard.ui.model.EntryModel
import com.qisi.widget.RippleView
import com.qisiemoji.inputmethod.databinding.OwnFontIconAnimateEffectBinding
import coolfonts.app.cool.keyboards.icons.widgets.wallpapers.themes.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.coroutines.CoroutineContext

class OwnFontEntryPresenter : BaseEntryPresenter(), CoroutineScope {

    /**
     * Coroutines started with launch use this scope, so they resume on the main thread unless a
     * block switches dispatcher.
     */
    private val mainScope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    /**
     * Id of the editor the popup logic last ran for, so repeated show events for one editor do
     * nothing.
     */
    private var lastInputId: String = ""

    private var popupWindow: PopupWindow? = null

    private var rippleView: RippleView? = null

    override fun onBind(model: EntryModel) {
        aQuery?.let {
            it.clicked {
                openFontPicker()
            }
        }

        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventMsg: EventMessage) {
        when (eventMsg.type) {
            EventMessage.Type.KEYBOARD_WINDOW_SHOW -> {
                refreshFontPopup()
            }
            EventMessage.Type.KILL_POPUP_ANIM -> {
                dismissPopup()
            }
            else -> {
            }
        }
    }

    override fun unBind() {
        super.unBind()
        EventBus.getDefault().unregister(this)
        dismissPopup()
    }

    private fun dismissPopup() {
        rippleView?.stopRipple()
        popupWindow?.dismiss()
    }

    private fun currentInputId(): String {
        // The id is the hashCode of the current EditorInfo as text, so two editors with equal
        // hashes count as the same one.
        return EditorInfoManager.getInstance().getCurrentEditorInfo()?.hashCode()?.toString() ?: ""
    }

    private fun refreshFontPopup() {
        val inputId = currentInputId()
        if (lastInputId == inputId) {
            return
        }
        lastInputId = inputId
        if (OwnFontExperiment.isEnabled()) {
            if (OwnFontExperiment.isPopupEnabled()) {
                // A missing selection, or one that is not a BaseFontItem, yields null and leads to
                // the hint popup instead of the board.
                val item = OwnFontSelection.getSelectedItem() as? BaseFontItem
                aQuery?.let {
                    it.view?.let { view ->
                        view.postDelayed({
                            // Deferred by 100 ms on the entry view's handler, so it runs after the
                            // current show event has been handled.
                            if (item == null) showPopup(view) else openFontExtra(item)
                        }, 100L)
                    }
                }
            }
        }
    }

    private fun openFontPicker() {
        // With the experiment on but its popup off, a click is ignored unless OwnFontState reports
        // the feature available.
        if (OwnFontExperiment.isEnabled() && !OwnFontExperiment.isPopupEnabled()) {
            if (!OwnFontState.isAvailable()) {
                return
            }
        }
        KeyboardPopupManager.getInstance().dismissAll()
        FeatureHintTracker.markUsed(FeatureEntry.STICKER_FONT)
        launch {
            onOwnFontMenuClick()
        }
    }

    private suspend fun onOwnFontMenuClick() {
        val myFontItem = withContext(Dispatchers.IO) {
            FontsRepository.loadMyFonts().firstOrNull()
        }

        OtherFontManager.loadFonts()
        // Variant 20 always takes OtherFontManager's current item; otherwise the first saved font
        // is wrapped, or EmptyMyFont is used when none exists.
        val fontItem: BaseFontItem = if (OwnFontExperiment.isEnabled() && OwnFontExperiment.getVariant() == 20) {
            OtherFontManager.getCurrentFontItem()
        } else if (myFontItem != null) {
            ContentFontItem(myFontItem.key, myFontItem)
        } else {
            EmptyMyFont()
        }

        val extra = Intent()
        // Only ContentFontItem and FontOtherItem are put into the intent; EmptyMyFont sends an
        // empty intent with its own key, and any other type saves an empty key.
        val fontKey = when (fontItem) {
            is ContentFontItem -> {
                extra.putExtra("extra_own_font_item", fontItem)
                fontItem.fontKey
            }
            is FontOtherItem -> {
                extra.putExtra("extra_own_font_item", fontItem)
                fontItem.fontKey
            }
            is EmptyMyFont -> {
                fontItem.key
            }
            else -> {
                ""
            }
        }

        // Selection and key are stored before the board opens, so the board can read them.
        OwnFontSelection.setSelectedItem(fontItem)
        OwnFontState.saveFontKey(fontKey)
        BoardManager.openBoardWithExtra(BoardType.BOARD_OWN_FONT_EXTRA, extra)

        // FontOtherItem is made the selected font and posted; EmptyMyFont also opens the empty
        // board if it is not already showing and posts nothing; other items clear the selection
        // and post null.
        when (fontItem) {
            is FontOtherItem -> {
                OtherFontManager.setSelectedFont(fontItem)
                EventBus.getDefault().post(EventMessage(EventMessage.Type.DIY_FONT_SELECT_CHANGE, fontItem))
            }
            is EmptyMyFont -> {
                if (!BoardManager.isBoardShowing(BoardType.BOARD_OWN_FONT_EMPTY)) {
                    BoardManager.openBoard(BoardType.BOARD_OWN_FONT_EMPTY)
                }
            }
            else -> {
                OtherFontManager.setSelectedFont(null)
                EventBus.getDefault().post(EventMessage(EventMessage.Type.DIY_FONT_SELECT_CHANGE, null))
            }
        }
    }

    /**
     * Reopens the board for an already selected item without loading saved fonts, always saving
     * item.key; any other item type gets an empty intent and a cleared selection.
     */
    private fun openFontExtra(item: BaseFontItem) {
        launch {
            KeyboardPopupManager.getInstance().dismissAll()

            val extra = Intent()
            when (item) {
                is FontOtherItem -> {
                    extra.putExtra("extra_own_font_item", item)
                }
                is ContentFontItem -> {
                    extra.putExtra("extra_own_font_item", item)
                }
            }

            OwnFontState.saveFontKey(item.key)
            BoardManager.openBoardWithExtra(BoardType.BOARD_OWN_FONT_EXTRA, extra)
            if (item is FontOtherItem) {
                OtherFontManager.setSelectedFont(item)
                EventBus.getDefault().post(EventMessage(EventMessage.Type.DIY_FONT_SELECT_CHANGE, item))
            } else {
                OtherFontManager.setSelectedFont(null)
                EventBus.getDefault().post(EventMessage(EventMessage.Type.DIY_FONT_SELECT_CHANGE, null))
            }
        }
    }

    private fun showPopup(view: View) {
        // Square side is 1.5 times the suggestion strip height, e.g. a 40 px strip gives 60 px.
        val popupWindowSize =
            (view.resources.getDimensionPixelSize(R.dimen.suggestions_strip_height) * 1.5f).toInt()
        val animBinding = OwnFontIconAnimateEffectBinding
            .inflate(LayoutInflater.from(view.context))
        animBinding.root.setOnClickListener {
            openFontPicker()
        }
        rippleView = animBinding.rippleView
        popupWindow = PopupWindow(animBinding.root, popupWindowSize, popupWindowSize)
        popupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        try {
            // Offsets centre the popup on the view: for a 100x40 view and 60 px popup, x =
            // (100-60)/2 = 20 and y = (-40-60)/2 = -50, so it spans from 10 px above to 10 px
            // below the view.
            popupWindow?.showAsDropDown(view, (view.width - popupWindowSize) / 2, (-view.height - popupWindowSize) / 2)
            // Ripple colour follows the theme's colorTypedWord, with 0 if none.
            val color = ThemeManager.getInstance().getThemeColor("colorTypedWord", 0)
            animBinding.rippleView.builder
                .setDuration(200)
                .setStartDelay(0)
                .setRepeatCount(2)
                .setStrokeWidth(2)
                .setRadius(popupWindowSize / 2)
                .setColor(color)
                .setOnFinishListener {
                    // Close the popup once the ripple animation is over
                    popupWindow?.let {
                        // References are cleared only when the popup is still showing; after
                        // dismissPopup they stay set.
                        if (it.isShowing) {
                            it.dismiss()
                            popupWindow = null
                            rippleView = null
                        }
                    }
                }
                .start()
        } catch (e: Exception) {
            // A failure to show the popup or start the ripple is reported, and popupWindow and
            // rippleView stay as assigned.
            ErrorReporter.report(e)
        }
    }
}
