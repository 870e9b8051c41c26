/*
 * Result types, one per destination, each carrying the identifier of the item to open.
 */
package com.vallelix.util.bridge

import com.vallelix.viewmodel.rx.Result

/**
 * Implements Result so the view model's reducer can match on it; only comment threads need two
 * identifiers.
 */
sealed class ComposeLegacyBridgeResult : Result {
    data class NewsOpened(val eid: String) : ComposeLegacyBridgeResult()
    data class EventOpened(val eid: String) : ComposeLegacyBridgeResult()
    data class UpdateOpened(val eid: String) : ComposeLegacyBridgeResult()
    data class PollOpened(val eid: String) : ComposeLegacyBridgeResult()
    data class CommentThreadOpened(val parentEid: String, val parentCommentEid: String) : ComposeLegacyBridgeResult()
}
