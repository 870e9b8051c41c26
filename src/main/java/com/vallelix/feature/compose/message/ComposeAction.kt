/*
 * Covers every user step in the message composer. Each action names its message by eid, so
 * ComposeMessageInteractor can keep several messages apart. Most actions that change the message
 * get MessageLoaded back, while the dialog, sheet and suggestion actions only change what is
 * shown.
 */
package com.vallelix.feature.compose.message

import com.giphy.sdk.core.models.Media
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.MentionModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.viewmodel.rx.Action

sealed class ComposeAction : Action {
    /**
     * With isDraft, the message is built from body without asking the server; otherwise it is
     * fetched. A null recipientType means no recipient.
     */
    data class LoadData(
        val messageEid: String,
        val messageType: MessageModel.Type,
        val recipientType: RecipientModel.Type?,
        val recipientName: String?,
        val isDraft: Boolean,
        val body: String?,
    ) : ComposeAction()

    /**
     * A null recipientType clears the recipient. A null recipientName keeps the current name when
     * the recipient is the same one.
     */
    data class UpdateRecipient(
        val messageEid: String,
        val messageType: MessageModel.Type,
        val recipientEid: String?,
        val recipientType: RecipientModel.Type?,
        val recipientFlag: Boolean,
        val recipientName: String?,
        val avatarUrl: String?,
        val groupType: GroupType?,
    ) : ComposeAction()

    /**
     * isMarkdown picks which of the message's two bodies receives text, and mentions replace the
     * stored list.
     */
    data class BodyChanged(
        val messageEid: String,
        val text: CharSequence,
        val isMarkdown: Boolean,
        val mentions: List<MentionModel>,
    ) : ComposeAction()

    /**
     * Only the first http or https link in text is previewed, and only when it differs from the
     * last link checked for this message.
     */
    data class CheckUrl(val messageEid: String, val text: CharSequence, val messageType: MessageModel.Type) : ComposeAction()
    data class AddMention(val messageEid: String, val mention: MentionModel) : ComposeAction()
    /**
     * Suggestions appear only when both selection ends are equal, that is, with a plain cursor.
     */
    data class CheckMentions(val messageEid: String, val text: CharSequence, val selectionStart: Int, val selectionEnd: Int) : ComposeAction()
    data class DiscardChanges(val messageEid: String, val messageType: MessageModel.Type) : ComposeAction()
    /**
     * attachmentId is matched against attachment eids, so passing a gif's media id removes that
     * gif.
     */
    data class DeleteAttachment(val messageEid: String, val attachmentId: String) : ComposeAction()
    /**
     * metaEid is matched against attachment eids.
     */
    data class DeleteUrlMeta(val networkEid: String, val messageEid: String, val metaEid: String) : ComposeAction()

    data class Send(
        val messageEid: String,
        val text: CharSequence,
        val isMarkdown: Boolean,
        val vibrate: Boolean,
        val mentions: List<MentionModel>,
    ) : ComposeAction()

    object ClearSuggestions : ComposeAction()
    /**
     * With status SENDING_SUCCEED, the screen closes without the unsaved changes dialog.
     */
    data class OnBackClick(val messageEid: String, val status: ComposeState.Status) : ComposeAction()
    object CancelUnsavedChangesDialog : ComposeAction()
    object EditImages : ComposeAction()
    object DismissEditImagesSheet : ComposeAction()
    /**
     * The media id becomes both the embed's eid and its giphyId, and the giphyId keeps the gif
     * when a link preview is replaced.
     */
    data class SelectGiphy(val messageEid: String, val media: Media, val messageType: MessageModel.Type) : ComposeAction()
}
