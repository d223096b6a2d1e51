/*
 * Starts the keyboard end to end and prints what happens rather than asserting anything. It echoes
 * each posted EventBus event type and builds the service through ImeHost. It then starts input in
 * a sample notes editor and shows the keyboard. It reports whether the own-font entry is shown and
 * has a click listener, and which editor EditorInfoManager recorded, before hiding and destroying
 * the service. The main looper is idled after show and after hide, so posted work runs before the
 * next print.
 */
package com.qisi.inputmethod.keyboard

import android.os.Looper.getMainLooper
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.chartboost.heliumsdk.impl.EditorInfoManager
import com.chartboost.heliumsdk.impl.EventMessage
import coolfonts.app.cool.keyboards.icons.widgets.wallpapers.themes.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start, not a test: the keyboard as Android starts it, run with -Dtest=KeyboardStart.
 */
@RunWith(RobolectricTestRunner::class)
class KeyboardStart {

    @Subscribe
    fun onEvent(message: EventMessage) = println("posted: ${message.type}")

    @Test
    fun start() {
        EventBus.getDefault().register(this)
        println("application: ${RuntimeEnvironment.getApplication().javaClass.name}")
        val host = ImeHost()
        println("input method: ${host.service.javaClass.name}")
        host.startInput(EditorInfo().apply {
            packageName = "com.example.notes"
            // A package name and field id give the editor something to identify it by in the
            // EditorInfoManager print.
            fieldId = 1
        })
        host.show()
        shadowOf(getMainLooper()).idle()
        val entry = host.service.window.findViewById<TextView>(R.id.own_font_entry)
        // A click listener on the entry is the sign that its presenter has bound to it.
        println("own-font entry \"${entry.text}\" shown: ${entry.isShown}, bound to its presenter: ${entry.hasOnClickListeners()}")
        println("started in editor: ${EditorInfoManager.getInstance().getCurrentEditorInfo()?.packageName}")
        host.hide()
        shadowOf(getMainLooper()).idle()
        // Destroy comes after hide, so the service runs onDestroy only once its window is hidden.
        host.controller.destroy()
        println("keyboard destroyed")
    }
}
