/*
 * Turns calls to open an item into navigation state. Each open method posts an action. A result
 * reaching stateReducer stores its identifiers in a new OneShot in the matching state field. The
 * default state starts every field empty, so nothing is requested until a matching result is
 * reduced.
 */
package com.vallelix.util.bridge

import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result

class ComposeLegacyBridgeViewModel(
    composeLegacyBridgeInteractor: ComposeLegacyBridgeInteractor,
) : CoViewModel<ComposeLegacyBridgeAction, Result, ComposeLegacyBridgeState>(composeLegacyBridgeInteractor) {

    /**
     * Each field starts as OneShot.empty(), so callers see no pending navigation before the first
     * result.
     */
    override fun getDefaultState(): ComposeLegacyBridgeState = ComposeLegacyBridgeState(
        navigateToNewsDetails = OneShot.empty(),
        navigateToEventDetails = OneShot.empty(),
        navigateToUpdateDetails = OneShot.empty(),
        navigateToPollDetails = OneShot.empty(),
        navigateToCommentThread = OneShot.empty(),
    )

    fun openNewsDetails(newsEid: String) {
        postAction(ComposeLegacyBridgeAction.NavigateToNews(newsEid))
    }

    fun openEventDetails(eventEid: String) {
        postAction(ComposeLegacyBridgeAction.NavigateToEvent(eventEid))
    }

    fun openUpdateDetails(updateEid: String) {
        postAction(ComposeLegacyBridgeAction.NavigateToUpdate(updateEid))
    }

    fun openPollDetails(pollEid: String) {
        postAction(ComposeLegacyBridgeAction.NavigateToPoll(pollEid))
    }

    /**
     * Both identifiers go into one action, and the reducer later rebuilds them as a pair with the
     * parent first.
     */
    fun openCommentThread(parentEid: String, parentCommentEid: String) {
        postAction(ComposeLegacyBridgeAction.NavigateToCommentThread(parentEid, parentCommentEid))
    }

    /**
     * Each match replaces only its own field through copy, so other pending requests stay. For
     * example, NewsOpened("n1") sets navigateToNewsDetails to OneShot("n1") and leaves
     * navigateToPollDetails unchanged. Any other Result returns the state as it is.
     */
    override fun stateReducer(): (ComposeLegacyBridgeState, Result) -> ComposeLegacyBridgeState = { state, result ->
        when (result) {
            is ComposeLegacyBridgeResult.NewsOpened -> state.copy(navigateToNewsDetails = OneShot(result.eid))
            is ComposeLegacyBridgeResult.EventOpened -> state.copy(navigateToEventDetails = OneShot(result.eid))
            is ComposeLegacyBridgeResult.UpdateOpened -> state.copy(navigateToUpdateDetails = OneShot(result.eid))
            is ComposeLegacyBridgeResult.PollOpened -> state.copy(navigateToPollDetails = OneShot(result.eid))
            is ComposeLegacyBridgeResult.CommentThreadOpened -> state.copy(
                navigateToCommentThread = OneShot(Pair(result.parentEid, result.parentCommentEid)),
            )
            else -> state
        }
    }
}
