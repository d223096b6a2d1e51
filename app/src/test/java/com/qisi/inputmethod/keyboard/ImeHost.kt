/*
 * Hosts KeyboardService under Robolectric as the system would. ImeHost builds and creates the
 * service, then attaches a window token through its InputMethod interface. After that, tests can
 * start input in an editor, show the keyboard and hide it, in that order. The shadow lets the
 * service's window take that token without the window manager placing it.
 */
package com.qisi.inputmethod.keyboard

import android.os.Binder
import android.os.IBinder
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.window.WindowProviderService
import org.robolectric.Robolectric
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowService

/**
 * Android's window manager gives an input method's window its place on the display; Robolectric
 * has none, so the service's window takes the token without it.
 */
@Implements(WindowProviderService::class, isInAndroidSdk = false)
class ShadowWindowProviderService : ShadowService() {
    @Implementation
    protected fun attachToWindowToken(windowToken: IBinder) {
    }
}

/**
 * Drives the keyboard service through its InputMethod interface, as the system does.
 */
class ImeHost {
    /**
     * create() runs onCreate only; the caller owns the controller and must call destroy on it when
     * done.
     */
    val controller = Robolectric.buildService(KeyboardService::class.java).create()
    val service: KeyboardService = controller.get()
    private val inputMethod = service.onCreateInputMethodInterface() as InputMethod

    init {
        // The token is attached at construction, before any startInput or show, which follow it in
        // the InputMethod call order.
        inputMethod.attachToken(Binder())
    }

    fun startInput(editor: EditorInfo) {
        // Each call wraps a new View in a BaseInputConnection that is not a full editor.
        inputMethod.startInput(BaseInputConnection(View(service), false), editor)
    }

    /**
     * SHOW_EXPLICIT marks the show as requested by the user, and each call passes a fresh Binder
     * as its token.
     */
    fun show() = inputMethod.showSoftInputWithToken(InputMethod.SHOW_EXPLICIT, null, Binder(), null)

    fun hide() = inputMethod.hideSoftInputWithToken(0, null, Binder(), null)
}
