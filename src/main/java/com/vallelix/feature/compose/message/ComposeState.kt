/*
 * Holds everything the message composer screen draws as one immutable value, rebuilt as a copy on
 * each change. Attachments are split into files, images, videos and link metadata. Lasting flags
 * such as dialog visibility are plain fields, while events such as a toast, a deleted upload,
 * navigation or opening images are wrapped in OneShot. The recipient, suggestions, embedded link,
 * logo address and resize prompt may be null.
 */
package com.vallelix.feature.compose.message

import com.vallelix.feature.compose.composerbar.ComposerBarState
import com.vallelix.feature.uploads.ShowResizeImageConfirmation
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.viewmodel.rx.OneShot

data class ComposeState(
    val attachedFiles: List<ComposeAttachmentUiModel>,
    val mediaImages: List<ComposeAttachmentUiModel>,
    val mediaVids: List<ComposeAttachmentUiModel>,
    val meta: List<AttachmentUiModel.Url>,
    val status: Status,
    val originalMessageBodyHtml: OneShot<CharSequence>,
    val showToast: OneShot<Throwable>,
    val deleteUpload: OneShot<ComposeAttachmentUiModel>,
    val showChatList: OneShot<String>,
    val messageSentEvent: OneShot<Unit>,
    val resizeImagesSheet: OneShot<ShowResizeImageConfirmation>,
    val openImages: OneShot<OpenImages>,
    val composerBarState: ComposerBarState,
    val navigation: OneShot<NavigateTo>,
    val currentRecipient: RecipientUiModel?,
    val users: UserSuggestions?,
    val embedUrl: AttachmentUiModel.Url?,
    val embedUrlLoading: Boolean,
    val uiChangedEvent: Boolean,
    val isResizingImages: Boolean,
    val logoUrl: String?,
    val showUnsavedChangesDialog: Boolean,
    val showResizeImageConfirmation: ShowResizeImageConfirmation?,
    val showEditImagesSheet: Boolean,
) {
    /**
     * Where the draft stands on the way from not sendable to sent.
     */
    enum class Status {
        CAN_SEND, CAN_NOT_SEND, SENDING, SENDING_SUCCEED
    }

    /**
     * The images to show, with their names, and the position to open first.
     */
    data class OpenImages(
        val imageUrls: List<String>,
        val imageNames: List<String>,
        val selectedItemPosition: Int,
    )
}
