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
 * Immutable screen state. One-time signals are wrapped in OneShot, while persistent flags are
 * plain values. Only news and the two recipient flags have defaults, so every other field must be
 * passed in. The UiStateWithId delegate is created outside the primary constructor. It therefore
 * takes no part in equals, hashCode or copy, and each copy gets a fresh one.
 */
data class ComposeNewsState(
    val news: ComposeNewsModel? = null,
    val isRecipientGroupsLoaded: Boolean = false,
    val isSingleRecipient: Boolean = false,
    val duplicateNewsEnabled: Boolean,
    val showCoverImageMenu: OneShot<ShowCoverImageMenu>,
    val openPublishDatePicket: OneShot<ShowPublishDatePicker>,
    val events: OneShot<Events>,
    val coverImage: CoverImage?,
    val headerBackgroundEid: OneShot<String>,
    val lastCapturedCoverImageEmptyFile: File?,
    val lastCapturedCoverImageFile: File?,
    val lastCroppedCoverImageFile: File?,
    val cropAbleImage: OneShot<CoverImage>,
    val openRecipientList: OneShot<Unit>,
    val hideKeyboard: OneShot<Unit>,
    val showDiscardMessage: OneShot<Boolean>,
    val toggleAttachMenu: OneShot<Boolean>,
    val showAttachmentOptions: OneShot<Set<AttachmentOption>>,
    val files: List<ComposeAttachmentUiModel>,
    val images: List<ComposeAttachmentUiModel>,
    val videos: List<ComposeAttachmentUiModel>,
    val status: Status,
    val sendingSucceed: OneShot<ComposeNewsResult.SendFinished>,
    val recipientRemovedByUser: Boolean,
    val error: OneShot<Throwable>,
    val uploadAttachmentFailed: OneShot<ComposeAttachmentUiModel>,
    val showImageResizeConfirmation: OneShot<ShowResizeImageConfirmation>,
    val openImages: OneShot<OpenImages>,
    val isResizingImage: Boolean,
    val isUploadHeaderImageInProgress: Boolean,
    val profileAvatarUrl: String?,
    val recipient: RecipientUiModel?,
    val composerBarState: ComposerBarState,
    val showUnsavedChangesDialog: Boolean,
    val navigateTo: OneShot<NavigateTo?>,
    val imageResizeConfirmation: ShowResizeImageConfirmation?,
    val showEditImagesBottomSheet: Boolean,
) : UiStateWithId by UiStateWithIdDelegate() {

    // Carries the date to open the publish-date picker with, including its time zone.
    data class ShowPublishDatePicker(val date: ZonedDateTime)

    // Being a data class, two requests with equal lists and position compare equal.
    data class OpenImages(
        val imageUrls: List<String>,
        val imageNames: List<String>,
        val selectedItemPosition: Int
    )

    // Four states rather than a boolean, so sending and sent can be told apart from merely ready
    // to send.
    enum class Status {
        CAN_SEND, CAN_NOT_SEND, SENDING, SENDING_SUCCEED
    }
}
