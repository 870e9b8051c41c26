/*
 * Maps every bridge action to exactly one ComposeLegacyBridgeResult carrying the same eids. The
 * result comes as a single-value flow, and no service or state is involved.
 */
package com.vallelix.util.bridge

import com.vallelix.viewmodel.coroutines.CoInteractor
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Each navigation request from a composable becomes the result that opens that screen.
 */
class ComposeLegacyBridgeInteractor : CoInteractor<ComposeLegacyBridgeAction, Result> {
    /**
     * flowOf emits the one result and completes at once, so a collector finishes right after it.
     * The when must cover every subclass of the sealed action, so a new action fails compilation
     * until it is mapped here.
     */
    override fun process(action: ComposeLegacyBridgeAction): Flow<Result> = flowOf(
        when (action) {
            is ComposeLegacyBridgeAction.NavigateToNews -> ComposeLegacyBridgeResult.NewsOpened(action.eid)
            is ComposeLegacyBridgeAction.NavigateToEvent -> ComposeLegacyBridgeResult.EventOpened(action.eid)
            is ComposeLegacyBridgeAction.NavigateToUpdate -> ComposeLegacyBridgeResult.UpdateOpened(action.eid)
            is ComposeLegacyBridgeAction.NavigateToPoll -> ComposeLegacyBridgeResult.PollOpened(action.eid)
            is ComposeLegacyBridgeAction.NavigateToCommentThread ->
                ComposeLegacyBridgeResult.CommentThreadOpened(action.parentEid, action.parentCommentEid)
        }
    )
}
