/*
 * Holds the immutable screen state for composing a news post: the news model, flags for loading,
 * resizing and uploads, cover image files, attachments split into file, image and video lists, and
 * OneShot-wrapped values for dialogs, navigation and errors. Its identity comes from the
 * UiStateWithId interface, whose members are supplied by a delegate.
 */
package com.vallelix.feature.compose.news

import com.vallelix.feature.compose.composerbar.ComposerBarState
import com.vallelix.feature.compose.message.ComposeAttachmentUiModel
import com.vallelix.feature.compose.message.RecipientUiModel
import com.vallelix.feature.header.CoverImage
import com.vallelix.feature.header.Events
import com.vallelix.feature.header.ShowCoverImageMenu
import com.vallelix.feature.options.AttachmentOption
import com.vallelix.feature.uploads.ShowResizeImageConfirmation
import com.vallelix.module.data.model.domain.ComposeNewsModel
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot
import java.io.File
import java.time.ZonedDateTime

/**
 * Only the first four parameters have defaults, so every other field must be passed when the state
 * is built, and copy() changes one field while keeping the rest. The delegate is created as part
 * of the constructor, so each new instance, including one made by copy(), gets its own
 * UiStateWithIdDelegate. Equality and hashCode cover only the constructor properties, not the
 * delegate.
 */
data class ComposeNewsState(
    val news: ComposeNewsModel? = null,
    val isLoading: Boolean = false,
    val isSingleRecipient: Boolean = false,
    val duplicateNewsEnabled: Boolean,
    val showCoverImageMenu: OneShot<ShowCoverImageMenu>,
    val showPublishDatePicker: OneShot<ShowPublishDatePicker>,
    val composeHeaderImageGallery: OneShot<Events>,
    val coverImage: CoverImage?,
    val uploadHeaderImageEid: OneShot<String>,
    val lastCapturedCoverImageEmptyFile: File?,
    val lastCapturedCoverImageFile: File?,
    val lastCroppedCoverImageFile: File?,
    val openImageCropper: OneShot<CoverImage>,
    val openRecipientList: OneShot<Unit>,
    val hideKeyboard: OneShot<Unit>,
    val showDiscardMessageDialog: OneShot<Boolean>,
    val displayAttachMenu: OneShot<Boolean>,
    val attachMenuItems: OneShot<Set<AttachmentOption>>,
    val fileAttachments: List<ComposeAttachmentUiModel>,
    val imageAttachments: List<ComposeAttachmentUiModel>,
    val videoAttachments: List<ComposeAttachmentUiModel>,
    val status: Status,
    val publishingInProgress: OneShot<ComposeNewsResult.SendFinished>,
    val currentRecipientRemoved: Boolean,
    val error: OneShot<Throwable>,
    val publishingError: OneShot<ComposeAttachmentUiModel>,
    val showResizeImageConfirmation: OneShot<ShowResizeImageConfirmation>,
    val openImages: OneShot<OpenImages>,
    val isResizingImages: Boolean,
    val headerImageUploadInProgress: Boolean,
    val currentCameraUri: String?,
    val currentRecipient: RecipientUiModel?,
    val composerBarState: ComposerBarState,
    val isComposeButtonVisible: Boolean,
    val trackOpenEditor: OneShot<NavigateTo?>,
    val headerBackgroundEid: ShowResizeImageConfirmation?,
    val isAddingRecipients: Boolean,
) : UiStateWithId by UiStateWithIdDelegate() {

    // Carries a ZonedDateTime, so the zone travels with the date that is handed to the picker.
    data class ShowPublishDatePicker(val date: ZonedDateTime)

    // The URL and name lists are separate values, and selectedItemPosition is a plain index that
    // this class does not check against them.
    data class OpenImages(
        val imageUrls: List<String>,
        val imageNames: List<String>,
        val selectedItemPosition: Int
    )

    // Four values, so their ordinals run from 0 for CAN_SEND to 3 for SENDING_SUCCEED in
    // declaration order.
    enum class Status {
        CAN_SEND, CAN_NOT_SEND, SENDING, SENDING_SUCCEED
    }
}
