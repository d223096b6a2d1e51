/*
 * Drives the own-font entry on the keyboard through ImeHost and checks what a tap or a new editor
 * opens. The outcomes are the newest handwritten font, the empty board, a cloud font under
 * experiment variant 20, or nothing when the popup is off and no font is available. State lives in
 * shared singletons: BoardManager.openBoards, OwnFontSelection, OtherFontManager, the EventBus,
 * shared preferences and the font database. For that reason, setUp clears the selections and
 * boards before each test and subscribes this class to select-change events. Results arrive after
 * background work, so idleUntil polls while idling the main looper, and the paused Choreographer
 * holds the ripple popup until a test advances the clock.
 */
package com.chartboost.heliumsdk.impl

import android.content.Context
import android.os.Looper.getMainLooper
import android.view.View
import android.view.inputmethod.EditorInfo
import com.qisi.font.FontInfo as CloudFontInfo
import com.qisi.handwriting.model.ContentFontItem
import com.qisi.handwriting.model.EmptyMyFont
import com.qisi.handwriting.model.other.FontOtherItem
import com.qisi.handwriting.model.path.FontInfo
import com.qisi.handwriting.model.path.FontInfoExtra
import com.qisi.handwriting.other.OtherFontManager
import com.qisi.inputmethod.keyboard.ImeHost
import coolfonts.app.cool.keyboards.icons.widgets.wallpapers.themes.R
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class OwnFontEntryPresenterTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var host: ImeHost
    /**
     * Collects the data of each DIY_FONT_SELECT_CHANGE event, so tests check both the count and
     * the payload: null for a handwritten font, the item itself for a cloud one.
     */
    private val selectChanges = mutableListOf<Any?>()
    /**
     * Set when a test destroys the service itself, so that tearDown does not destroy it a second
     * time.
     */
    private var destroyed = false

    @Subscribe
    fun onEvent(message: EventMessage) {
        if (message.type == EventMessage.Type.DIY_FONT_SELECT_CHANGE) selectChanges.add(message.data)
    }

    @Before
    fun setUp() {
        BoardManager.openBoards.clear()
        OwnFontSelection.setSelectedItem(null)
        OtherFontManager.setSelectedFont(null)
        EventBus.getDefault().register(this)
        host = ImeHost()
        // Animation frames come only as the clock moves, so the ripple popup stays until then.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        if (!destroyed) host.controller.destroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Turns the experiment on through the prefs it reads. commit writes synchronously, so the
     * values are in place before the keyboard starts.
     */
    private fun experiment(popup: Boolean, variant: Int = 0) {
        app.getSharedPreferences(OwnFontExperiment.PREFS, Context.MODE_PRIVATE).edit()
            .putBoolean("enabled", true).putBoolean("popup_enabled", popup).putInt("variant", variant).commit()
    }

    private fun showIn(editor: EditorInfo) {
        host.startInput(editor)
        host.show()
        // Advancing the clock by 100 ms lets posted work and the popup's first frames run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun tapEntry() {
        host.service.window.findViewById<View>(R.id.own_font_entry).performClick()
    }

    /**
     * Polls for up to 5 seconds of wall time, sleeping and idling the main looper in turn, because
     * a tap's result comes from background work and lands only when the looper runs.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
            shadowOf(getMainLooper()).idle()
        }
    }

    /**
     * Returns the item handed to the extra board, read from the intent recorded for
     * BOARD_OWN_FONT_EXTRA; it is null while that board is closed or was opened without an item.
     */
    private fun openedItem(): Any? =
        BoardManager.openBoards[BoardType.BOARD_OWN_FONT_EXTRA]?.getSerializableExtra("extra_own_font_item")

    private fun popup() = shadowOf(app).latestPopupWindow

    private fun font(key: String, time: Long) = FontInfo(key, key, time, emptyList(), 0, FontInfoExtra())

    @Test
    fun tapOpensTheNewestHandwrittenFont() {
        runBlocking {
            // Two fonts with times 1 and 2; the tap should pick the one with time 2.
            FontsDBSource().insertFontInfo(font("old", 1))
            FontsDBSource().insertFontInfo(font("new", 2))
        }
        showIn(EditorInfo())
        tapEntry()
        idleUntil { openedItem() != null }

        val item = openedItem() as ContentFontItem
        assertEquals(font("new", 2), item.font)
        assertEquals(item, OwnFontSelection.getSelectedItem())
        assertTrue(OwnFontState.isAvailable())
        // The tap also marks the STICKER_FONT hint as seen.
        assertTrue(app.getSharedPreferences(FeatureHintTracker.PREFS, 0).getBoolean("STICKER_FONT", false))
        // A handwritten font gives exactly one select-change event, with null data.
        assertEquals(listOf(null), selectChanges)
    }

    @Test
    fun tapWithoutFontOpensTheEmptyBoard() {
        showIn(EditorInfo())
        tapEntry()
        // With no font saved, the empty board shows alongside an extra board that carries no item.
        idleUntil { BoardManager.isBoardShowing(BoardType.BOARD_OWN_FONT_EMPTY) }

        assertTrue(BoardManager.isBoardShowing(BoardType.BOARD_OWN_FONT_EXTRA))
        assertNull(openedItem())
        assertTrue(OwnFontSelection.getSelectedItem() is EmptyMyFont)
        assertFalse(OwnFontState.isAvailable())
        assertTrue(selectChanges.isEmpty())
    }

    @Test
    fun variant20OpensTheCurrentOtherFont() {
        val other = FontOtherItem("cloud", 0, CloudFontInfo("Cloud", "https://fonts.example/cloud.ttf"), null)
        runBlocking { FontsDBSource().insertOtherFontInfo(other) }
        runBlocking { FontsDBSource().insertFontInfo(font("mine", 1)) }
        // Under variant 20, the stored cloud font wins over the handwritten font inserted next to
        // it.
        experiment(popup = true, variant = 20)
        showIn(EditorInfo())
        tapEntry()
        idleUntil { openedItem() != null }

        assertEquals(other, openedItem())
        assertEquals(other, OtherFontManager.getCurrentFontItem())
        assertEquals(listOf<Any?>(other), selectChanges)
    }

    @Test
    fun tapDoesNothingWithPopupOffAndStateUnavailable() {
        experiment(popup = false)
        showIn(EditorInfo())
        tapEntry()
        // Nothing is expected to happen, so the test waits a fixed 200 ms instead of polling for a
        // condition.
        Thread.sleep(200)
        shadowOf(getMainLooper()).idle()

        assertTrue(BoardManager.openBoards.isEmpty())
        assertNull(OwnFontSelection.getSelectedItem())
    }

    @Test
    fun newEditorShowsTheRipplePopupOnce() {
        experiment(popup = true)
        val editor = EditorInfo()
        showIn(editor)

        val popup = popup()
        assertTrue(popup.isShowing)
        assertEquals(60, popup.width)

        // Sixty frames of 16 ms, 960 ms in all, run the ripple to its end, which closes the popup.
        repeat(60) { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16)) }
        assertFalse("closes when the ripple ends", popup.isShowing)

        // Showing the same EditorInfo again makes no new popup: the latest popup is still the
        // first one.
        showIn(editor)
        assertTrue(popup() === popup)

        // A different editor counts as new, so the popup shows again, and hiding the keyboard
        // closes it.
        showIn(EditorInfo())
        assertTrue(popup().isShowing)
        host.hide()
        assertFalse(popup().isShowing)

        showIn(EditorInfo())
        // Tapping the popup closes it and, with no font saved, opens the empty board just as a tap
        // on the entry would.
        popup().contentView.performClick()
        assertFalse(popup().isShowing)
        idleUntil { BoardManager.isBoardShowing(BoardType.BOARD_OWN_FONT_EMPTY) }
    }

    @Test
    fun storedSelectionReopensTheExtraBoard() {
        // A selection stored before start makes the keyboard reopen the extra board with that item
        // on show, with no tap and no popup.
        val item = ContentFontItem("mine", font("mine", 1))
        OwnFontSelection.setSelectedItem(item)
        experiment(popup = true)
        showIn(EditorInfo())
        idleUntil { openedItem() != null }

        assertEquals(item, openedItem())
        assertNull(popup())
        assertTrue(OwnFontState.isAvailable())
        assertEquals(listOf(null), selectChanges)
    }

    @Test
    fun unbindingDismissesThePopup() {
        experiment(popup = true)
        showIn(EditorInfo())
        assertTrue(popup().isShowing)

        // Destroying the service must also dismiss a popup that is still showing.
        host.controller.destroy()
        destroyed = true
        assertFalse(popup().isShowing)
    }
}
