/*
 * Shows the conversation and privacy option bottom sheets in a real activity under Robolectric,
 * taps one option and checks what the sheet reported. open and tap idle the main looper after each
 * step so transactions and dismissal finish before assertions, and every report lands in the
 * shared picked list, which tap drains.
 */
package com.vallelix.feature.options

import android.os.Looper
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.*
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vallelix.feature.compose.event.ComposeEventActivity
import com.vallelix.feature.options.ConversationOptionsFragment.ConversationOptionListener.Action.*
import com.vallelix.usecase.model.notification.NotificationSettings.PrivacyLevel
import com.vallelix.usecase.model.notification.NotificationSettings.PrivacyLevel.*
import nl.vallelix.pathe.R.id.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

/**
 * A parent fragment that takes privacy reports itself, tagging them with "parent" so they can be
 * told apart from those sent through setListener.
 */
class ListeningParent(val picked: MutableList<Any>) : Fragment(), PrivacyOptionsFragment.PrivacyOptionsListener {
    override fun onPrivacyLevelSelected(level: PrivacyLevel) { picked += "parent $level" }
}

@RunWith(RobolectricTestRunner::class)
class OptionsFragmentsTest {
    /**
     * Only supplies a FragmentManager to host the sheets.
     */
    private val screen = Robolectric.buildActivity(ComposeEventActivity::class.java).setup().get()
    private val picked = mutableListOf<Any>()

    // Shows the sheet, which must expand; returns which ids are visible.
    private fun DialogFragment.open(fm: FragmentManager, vararg ids: Int): List<Boolean> {
        show(fm, "sheet")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(STATE_EXPANDED, (dialog as BottomSheetDialog).behavior.state)
        return ids.map { requireView().requireViewById<View>(it).visibility == View.VISIBLE }
    }

    // Taps id, which must close the sheet; returns all reported since it opened.
    private fun DialogFragment.tap(id: Int): List<Any> {
        requireView().requireViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(isAdded)
        // Copies then clears, so each open and tap pair returns only its own reports.
        return picked.toList().also { picked.clear() }
    }

    // Leave always, settings in a group, profile one-on-one.
    private fun conversation(isOneOnOne: Boolean) = ConversationOptionsFragment.newInstance(isOneOnOne).apply {
        setListener { picked += it }
        assertEquals(listOf(true, !isOneOnOne, isOneOnOne), open(screen.supportFragmentManager, conversationOptionLeave, conversationOptionSettings, conversationOptionUserProfile))
    }

    /**
     * checked is the radio button the sheet must have selected for level when it opens; fm
     * defaults to the activity's manager and lets a test host the sheet under a parent fragment.
     */
    private fun privacy(level: PrivacyLevel, checked: Int, fm: FragmentManager = screen.supportFragmentManager) = PrivacyOptionsFragment.newInstance(level).apply {
        setListener { picked += it }
        open(fm)
        assertEquals(checked, requireView().requireViewById<RadioGroup>(privacy_level_group).checkedRadioButtonId)
    }

    @Test
    fun conversationSheetShowsOptionsByKindAndReportsTap() {
        assertEquals(listOf(VIEW_PROFILE), conversation(true).tap(conversationOptionUserProfile))
        assertEquals(listOf(SETTINGS), conversation(false).tap(conversationOptionSettings))
        assertEquals(listOf(LEAVE), conversation(false).tap(conversationOptionLeave))
    }

    @Test
    fun privacySheetChecksLevelAndReportsNewOne() {
        // Mapping checked on open: SHOW_ALL is the low button, SHOW_AUTHOR medium, SHOW_NOTHING
        // high; each line taps a button other than the one checked.
        assertEquals(listOf(PrivacyLevel.SHOW_ALL), privacy(SHOW_AUTHOR, privacy_level_medium).tap(privacy_level_low))
        assertEquals(listOf(SHOW_NOTHING), privacy(PrivacyLevel.SHOW_ALL, privacy_level_low).tap(privacy_level_high))
        assertEquals(listOf(SHOW_AUTHOR), privacy(SHOW_NOTHING, privacy_level_high).tap(privacy_level_medium))
    }

    @Test
    fun privacyParentListenerWins() {
        val parent = ListeningParent(picked)
        // commitNow adds the parent at once, so its childFragmentManager can host the sheet right
        // away.
        screen.supportFragmentManager.beginTransaction().add(parent, "parent").commitNow()
        // The sheet still has a setListener lambda, yet only the parent's tagged entry is
        // reported, so a listening parent fragment takes precedence.
        assertEquals(listOf("parent SHOW_ALL"), privacy(SHOW_NOTHING, privacy_level_high, parent.childFragmentManager).tap(privacy_level_low))
    }
}
