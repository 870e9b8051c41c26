/*
 * Navigation requests, one per destination, each wrapped in a OneShot; the comment-thread request
 * holds the parent identifier first, then the parent comment identifier.
 */
package com.vallelix.util.bridge

import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class ComposeLegacyBridgeState(
    val navigateToNewsDetails: OneShot<String>,
    val navigateToEventDetails: OneShot<String>,
    val navigateToUpdateDetails: OneShot<String>,
    val navigateToPollDetails: OneShot<String>,
    val navigateToCommentThread: OneShot<Pair<String, String>>,
) : UiStateWithId by UiStateWithIdDelegate()
