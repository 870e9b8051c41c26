/*
 * Lists every request the news composer screen sends to ComposeNewsInteractor. Most carry the
 * newsEid of the draft they change, because the interactor keeps drafts by that eid. The ones
 * without an eid only set up recipient groups, or open or toggle parts of the screen.
 */
package com.vallelix.feature.compose.news

import com.vallelix.viewmodel.rx.Action
import java.time.LocalDateTime

sealed class ComposeNewsAction : Action {
    /**
     * With skipCache true, a stored draft is ignored and the news item is fetched from the server
     * again.
     */
    data class LoadNews(val newsEid: String, val skipCache: Boolean) : ComposeNewsAction()
    object InitRecipient : ComposeNewsAction()
    data class LoadDefaultRecipient(val newsEid: String) : ComposeNewsAction()
    object OpenDateTimePicker : ComposeNewsAction()
    /**
     * selectedDate has no zone; the interactor reads it in the device's default zone.
     */
    data class PublishDateSelected(val newsEid: String, val selectedDate: LocalDateTime) : ComposeNewsAction()
    data class LoadRecipient(val newsEid: String, val recipientEid: String, val fromTemplate: Boolean) : ComposeNewsAction()
    data class SaveHeaderBackground(val newsEid: String, val headerBackgroundEid: String?) : ComposeNewsAction()
    object OpenRecipientList : ComposeNewsAction()
    data class RemoveRecipient(val newsEid: String) : ComposeNewsAction()
    data class IsAcknowledgeableChanged(val newsEid: String, val isAcknowledgeable: Boolean) : ComposeNewsAction()
    data class AllowCommentAndReactionChanged(val newsEid: String, val isAllowed: Boolean) : ComposeNewsAction()
    data class AllowCommentChanged(val newsEid: String, val isAllowed: Boolean) : ComposeNewsAction()
    data class AllowReactionChanged(val newsEid: String, val isAllowed: Boolean) : ComposeNewsAction()
    /**
     * Answered with whether the draft holds anything the user would lose, for the discard dialog.
     */
    data class BackPressed(val newsEid: String) : ComposeNewsAction()
    data class TitleTextChanged(val newsEid: String, val text: String) : ComposeNewsAction()
    data class BodyTextChanged(val newsEid: String, val html: String) : ComposeNewsAction()
    data class SetLoseFormattingAcknowledged(val newsEid: String, val isAcknowledged: Boolean) : ComposeNewsAction()
    data class ToggleAttachMenuVisibility(val isVisible: Boolean) : ComposeNewsAction()
    data class AttachMediaClicked(val newsEid: String) : ComposeNewsAction()
    data class DeleteAttachment(val newsEid: String, val attachmentId: String) : ComposeNewsAction()
    /**
     * schedule is passed to the publish call together with the stored draft.
     */
    data class SendClicked(val newsEid: String, val schedule: Boolean) : ComposeNewsAction()
}
