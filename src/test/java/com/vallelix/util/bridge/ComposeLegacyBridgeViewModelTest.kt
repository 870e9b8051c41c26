/*
 * Checks ComposeLegacyBridgeViewModel's state. Each open call fills only its own one-shot
 * navigation field and leaves the others as they were. A result the reducer doesn't know gives
 * back the same state instance. consume hands out a one-shot's value once and null afterwards. The
 * state is read right after the calls, so the updates have to reach state.value synchronously.
 */
package com.vallelix.util.bridge

import com.vallelix.viewmodel.rx.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposeLegacyBridgeViewModelTest {

    private val viewModel = ComposeLegacyBridgeViewModel(ComposeLegacyBridgeInteractor())
    /**
     * A getter, so each read takes the current value instead of the state at construction.
     */
    private val state get() = viewModel.state.value

    @Test
    fun openNewsDetailsFillsOnlyTheNewsField() {
        viewModel.openNewsDetails("n1")

        assertEquals("n1", state.navigateToNewsDetails.consume())
        assertNull(state.navigateToEventDetails.consume())
        assertNull(state.navigateToUpdateDetails.consume())
        assertNull(state.navigateToPollDetails.consume())
        // Each field is consumed only once here, so a null proves the field was never filled.
        assertNull(state.navigateToCommentThread.consume())
    }

    @Test
    fun eachOpenFillsItsOwnFieldAndKeepsTheOthers() {
        viewModel.openEventDetails("e1")
        viewModel.openUpdateDetails("u1")
        viewModel.openPollDetails("p1")
        viewModel.openCommentThread("p", "c")

        assertEquals("e1", state.navigateToEventDetails.consume())
        assertEquals("u1", state.navigateToUpdateDetails.consume())
        assertEquals("p1", state.navigateToPollDetails.consume())
        assertEquals(Pair("p", "c"), state.navigateToCommentThread.consume())
        // News was never opened in this test, so after four other opens it still holds nothing.
        assertNull(state.navigateToNewsDetails.consume())
    }

    @Test
    fun anUnknownResultLeavesTheStateAsItWas() {
        val before = state
        // stateReducer() returns the reducer, which is called directly with a Result no branch can
        // know; assertSame requires the unchanged instance, not an equal copy.
        assertSame(before, viewModel.stateReducer()(before, object : Result {}))
    }

    @Test
    fun aOneShotHandsItsValueOutOnce() {
        viewModel.openNewsDetails("n1")

        assertEquals("n1", state.navigateToNewsDetails.consume())
        // The same field read a second time is already spent.
        assertNull(state.navigateToNewsDetails.consume())
    }
}
