/*
 * Lists the outcomes a message composer can report, each a Result with the data that changed.
 * These cover a loaded profile or message, link preview progress, mention suggestions, send
 * progress, and dialog or sheet visibility. Cases without data are singleton objects, and the rest
 * are data classes compared by value.
 */
package com.vallelix.feature.compose.message

import com.vallelix.module.data.model.domain.ComposeMessageModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.viewmodel.rx.Result

sealed class ComposeResult : Result {
    data class UserProfileLoaded(val userModel: UserModel) : ComposeResult()
    data class MessageLoaded(val message: ComposeMessageModel, val isMarkdown: Boolean) : ComposeResult()
    data class UrlMetaLoadingStarted(val showEmbedPlaceholder: Boolean) : ComposeResult()
    object UrlMetaFinished : ComposeResult()
    /**
     * start and end bound the mention word in the text that these users match.
     */
    data class SuggestionsLoaded(val start: Int, val end: Int, val users: List<UserModel>) : ComposeResult()
    object ClearSuggestions : ComposeResult()
    object SendStarted : ComposeResult()
    data class SendFailed(val error: Throwable) : ComposeResult()
    data class ReceivedRealConversationEid(val realConversationEid: String) : ComposeResult()
    object SendFinished : ComposeResult()
    data class UrlMetaFailed(val error: Throwable) : ComposeResult()
    data class ShowUIChanged(val isShow: Boolean) : ComposeResult()
    object ShowUnsavedChangesDialog : ComposeResult()
    object HideUnsavedChangesDialog : ComposeResult()
    object ShowEditImagesSheet : ComposeResult()
    object HideEditImagesSheet : ComposeResult()
    object CloseScreen : ComposeResult()
}
