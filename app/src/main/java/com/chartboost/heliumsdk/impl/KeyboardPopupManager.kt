/*
 * getInstance gives the one instance. dismissAll posts the same KILL_POPUP_ANIM event that
 * KeyboardService posts when its window hides, so subscribers react alike to both.
 */
package com.chartboost.heliumsdk.impl

import org.greenrobot.eventbus.EventBus

class KeyboardPopupManager private constructor() {

    /**
     * The keyboard's popups close on KILL_POPUP_ANIM.
     */
    fun dismissAll() {
        EventBus.getDefault().post(EventMessage(EventMessage.Type.KILL_POPUP_ANIM))
    }

    companion object {
        private val instance = KeyboardPopupManager()

        @JvmStatic
        fun getInstance(): KeyboardPopupManager = instance
    }
}
