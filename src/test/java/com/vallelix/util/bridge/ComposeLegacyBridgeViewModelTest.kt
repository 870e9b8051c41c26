package com.vallelix.util.bridge

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposeLegacyBridgeViewModelTest {

    private val viewModel = ComposeLegacyBridgeViewModel(ComposeLegacyBridgeInteractor())

    @Test
    fun openNewsDetailsFillsOnlyTheNewsField() {
        viewModel.openNewsDetails("n1")

        val state = viewModel.state.value
        assertEquals("n1", state.navigateToNewsDetails.consume())
        assertNull(state.navigateToEventDetails.consume())
        assertNull(state.navigateToUpdateDetails.consume())
        assertNull(state.navigateToPollDetails.consume())
        assertNull(state.navigateToCommentThread.consume())
    }
}
