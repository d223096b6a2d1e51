/*
 * KeyboardService posts KEYBOARD_WINDOW_SHOW and KILL_POPUP_ANIM, and KeyboardPopupManager also
 * posts KILL_POPUP_ANIM.
 */
package com.chartboost.heliumsdk.impl

/**
 * A message on EventBus's default bus.
 */
class EventMessage(val type: Type, val data: Any? = null) {

    enum class Type {
        KEYBOARD_WINDOW_SHOW,
        KILL_POPUP_ANIM,
        DIY_FONT_SELECT_CHANGE
    }
}
