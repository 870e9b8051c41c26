/*
 * Navigation requests from composables to legacy screens, each carrying the eids that
 * ComposeLegacyBridgeInteractor copies into its result.
 */
package com.vallelix.util.bridge

import com.vallelix.viewmodel.rx.Action

sealed class ComposeLegacyBridgeAction : Action {
    data class NavigateToNews(val eid: String) : ComposeLegacyBridgeAction()
    data class NavigateToEvent(val eid: String) : ComposeLegacyBridgeAction()
    data class NavigateToUpdate(val eid: String) : ComposeLegacyBridgeAction()
    data class NavigateToPoll(val eid: String) : ComposeLegacyBridgeAction()
    /**
     * Carries both the parent item's eid and the parent comment's eid.
     */
    data class NavigateToCommentThread(val parentEid: String, val parentCommentEid: String) : ComposeLegacyBridgeAction()
}
