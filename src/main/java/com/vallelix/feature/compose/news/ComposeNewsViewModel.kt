/*
 * Drives the screen for composing a news item. Public methods turn user input into actions tagged
 * with the news id, and those actions go to the interactor (passed to CoViewModel) or to the two
 * delegates. Each result they produce is folded by stateReducer into a new immutable
 * ComposeNewsState. The header-image and uploads delegates also supply part of this class's public
 * interface through Kotlin interface delegation, and the actions they raise are routed back into
 * the same pipeline. One-time UI events such as pickers, dialogs and errors travel as OneShot
 * fields, while flags like the send status persist between results. init(newsEid) must run before
 * any method that reads the id, onCleared included.
 */
package com.vallelix.feature.compose.news

import androidx.lifecycle.viewModelScope
import com.vallelix.feature.compose.composerbar.ComposerBarState
import com.vallelix.feature.compose.composerbar.TextFormatItemType
import com.vallelix.feature.compose.message.ComposeAttachmentUiModel
import com.vallelix.feature.header.CoverImage
import com.vallelix.feature.header.Events
import com.vallelix.feature.header.HeaderImageResults
import com.vallelix.feature.header.ShowCoverImageMenu
import com.vallelix.feature.uploads.ShowResizeImageConfirmation
import com.vallelix.feature.uploads.UploadsResult
import com.vallelix.feature.uploads.UploadsViewModelDelegate
import com.vallelix.module.data.model.domain.ComposeNewsModel
import com.vallelix.module.data.model.domain.UploadModel
import com.vallelix.ui.models.mappers.AttachmentUiMappers
import com.vallelix.ui.models.mappers.CommonMappers
import com.vallelix.util.Logger
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.delegates.composer.ComposeHeaderImageViewModelDelegate
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.launch
import java.io.File
import java.time.LocalDateTime
import java.time.ZonedDateTime

class ComposeNewsViewModel(
    private val composeNewsInteractor: ComposeNewsInteractor,
    private val composerHeaderViewModelDelegate: ComposeHeaderImageViewModelDelegate.Imp,
    private val uploadsViewModelDelegate: UploadsViewModelDelegate.Impl,
    private val attachmentUiMappers: AttachmentUiMappers,
    private val logger: Logger,
    private val commonMappers: CommonMappers
) : CoViewModel<Action, Result, ComposeNewsState>(composeNewsInteractor),
    ComposeHeaderImageViewModelDelegate by composerHeaderViewModelDelegate,
    UploadsViewModelDelegate by uploadsViewModelDelegate {

    /**
     * Set only by init. Reading it earlier throws UninitializedPropertyAccessException, so
     * loadNews, every other action sender that passes the id, and onCleared all depend on init
     * having run first.
     */
    private lateinit var newsEid: String

    init {
        // Points both delegates' postAction at this view model, so the actions they raise enter
        // the same stream and their results reach stateReducer below.
        uploadsViewModelDelegate.postAction = { postAction(it) }
        composerHeaderViewModelDelegate.postAction = { postAction(it) }
    }

    /**
     * State before any news loads: nothing is open, there are no attachments, the status is
     * CAN_NOT_SEND, and every text-format toggle is unchecked, with one false entry per
     * TextFormatItemType.
     */
    override fun getDefaultState(): ComposeNewsState {
        return ComposeNewsState(
            news = null,
            isLoading = false,
            isSingleRecipient = false,
            duplicateNewsEnabled = false,
            showCoverImageMenu = OneShot.empty(),
            showPublishDatePicker = OneShot.empty(),
            composeHeaderImageGallery = OneShot.empty(),
            coverImage = null,
            uploadHeaderImageEid = OneShot.empty(),
            lastCapturedCoverImageEmptyFile = null,
            lastCapturedCoverImageFile = null,
            lastCroppedCoverImageFile = null,
            openImageCropper = OneShot.empty(),
            openRecipientList = OneShot.empty(),
            hideKeyboard = OneShot.empty(),
            showDiscardMessageDialog = OneShot.empty(),
            displayAttachMenu = OneShot.empty(),
            attachMenuItems = OneShot.empty(),
            fileAttachments = emptyList(),
            imageAttachments = emptyList(),
            videoAttachments = emptyList(),
            status = ComposeNewsState.Status.CAN_NOT_SEND,
            publishingInProgress = OneShot.empty(),
            currentRecipientRemoved = false,
            error = OneShot.empty(),
            publishingError = OneShot.empty(),
            showResizeImageConfirmation = OneShot.empty(),
            openImages = OneShot.empty(),
            isResizingImages = false,
            headerImageUploadInProgress = false,
            currentCameraUri = null,
            currentRecipient = null,
            composerBarState = ComposerBarState(
                isTextFormatVisible = false,
                textFormatCheckState = TextFormatItemType.entries.associateWith { false }
            ),
            isComposeButtonVisible = false,
            trackOpenEditor = OneShot.empty(),
            headerBackgroundEid = null,
            isAddingRecipients = false,
        )
    }

    /**
     * Later calls read the field each time, so calling init again sends all subsequent actions for
     * the new id.
     */
    fun init(newsEid: String) {
        this.newsEid = newsEid
    }

    override fun stateReducer(): (ComposeNewsState, Result) -> ComposeNewsState {
        // Branches are tested in order and the first match wins. Singleton results are matched
        // with ==, and results carrying data with is. Each branch copies only the fields it
        // concerns, but the capture and crop branches also delete files as a side effect.
        return { state, result ->
            when {
                result is ComposeNewsResult.LoadNewsDone -> {
                    // Saved attachments and pending uploads are mapped into one list and then
                    // split by type, so a saved image and an uploading image sit in the same list.
                    // An entry of any other type lands in no list. The send status is recomputed
                    // from the loaded model, and only the first recipient is shown.
                    val fileAttachments = attachmentUiMappers.fileAttachments(result.news.attachments) +
                        attachmentUiMappers.uploads(result.news.uploads)
                    state.copy(
                        news = result.news,
                        duplicateNewsEnabled = result.duplicateNewsEnabled,
                        fileAttachments = fileAttachments.filter { it.type == ComposeAttachmentUiModel.AttachmentType.FILE },
                        imageAttachments = fileAttachments.filter { it.type == ComposeAttachmentUiModel.AttachmentType.IMAGE },
                        videoAttachments = fileAttachments.filter { it.type == ComposeAttachmentUiModel.AttachmentType.VIDEO },
                        status = status(result.news, state.status),
                        displayAttachMenu = OneShot(isAttachMenuVisible(result.news)),
                        currentRecipient = result.news.recipients.firstOrNull()?.let { commonMappers.mapToRecipientUiModel(it) },
                    )
                }

                // status() keeps SENDING through any later LoadNewsDone until a failure or finish
                // result replaces it.
                result == ComposeNewsResult.SendStarted -> state.copy(status = ComposeNewsState.Status.SENDING)
                // Failure returns straight to CAN_SEND without rechecking the content, and the
                // error is raised once.
                result is ComposeNewsResult.SendFailed -> state.copy(
                    status = ComposeNewsState.Status.CAN_SEND,
                    error = OneShot(result.error),
                )

                result is ComposeNewsResult.SendFinished -> state.copy(
                    status = ComposeNewsState.Status.SENDING_SUCCEED,
                    publishingInProgress = OneShot(result),
                )

                // Both outcomes of recipient initialisation only end loading; the failure branch
                // puts no error into the state.
                result is ComposeNewsResult.InitRecipientSucceed -> state.copy(isLoading = false)
                result is ComposeNewsResult.InitRecipientFailed -> state.copy(isLoading = false)
                result is ComposeNewsResult.DefaultRecipientLoaded -> state.copy(isSingleRecipient = result.isSingleRecipient)
                // The picker opens on the saved publish time, or on the current time when no news
                // is loaded or it has no publish date.
                result == ComposeNewsResult.OpenDateTimePicker -> state.copy(
                    showPublishDatePicker = OneShot(
                        ComposeNewsState.ShowPublishDatePicker(state.news?.publishAt ?: ZonedDateTime.now())
                    )
                )

                // The menu receives true only when a cover image is already set.
                result is HeaderImageResults.ShowHeaderImageMenu -> state.copy(
                    showCoverImageMenu = OneShot(ShowCoverImageMenu(state.coverImage != null))
                )

                result == HeaderImageResults.OpenCaptureImageAttachment -> state.copy(
                    composeHeaderImageGallery = OneShot(Events.CAPTURE_HEADER_IMAGE)
                )

                result == HeaderImageResults.OpenSelectImageAttachment -> state.copy(
                    composeHeaderImageGallery = OneShot(Events.SELECT_HEADER_IMAGE)
                )

                // Holds the file the camera is about to write into; it stays pending until
                // ImageCaptureDone promotes it.
                result is HeaderImageResults.HeaderImageCaptureStarted -> state.copy(
                    lastCapturedCoverImageEmptyFile = result.file
                )

                // Deletes the previous captured photo, promotes the pending file to
                // lastCapturedCoverImageFile and opens the cropper on its URI. If no pending file
                // was recorded, the safe call yields null and toString passes the text "null" as
                // the URI.
                result == HeaderImageResults.ImageCaptureDone -> {
                    deleteFile(state.lastCapturedCoverImageFile)
                    state.copy(
                        lastCapturedCoverImageFile = state.lastCapturedCoverImageEmptyFile,
                        lastCapturedCoverImageEmptyFile = null,
                        openImageCropper = OneShot(
                            CoverImage(
                                (state.lastCapturedCoverImageEmptyFile?.toURI()).toString()
                            )
                        )
                    )
                }

                // For a picked image the cropper opens directly on the given URI, with no capture
                // file involved.
                result is HeaderImageResults.OpenImageCropper -> state.copy(
                    openImageCropper = OneShot(CoverImage(result.uri)),
                )

                // The camera original and any earlier crop are deleted before the new crop becomes
                // the cover. lastCapturedCoverImageFile keeps its reference until the next capture
                // replaces it.
                result is HeaderImageResults.OnImageCropDone -> {
                    deleteFile(state.lastCapturedCoverImageFile)
                    deleteFile(state.lastCroppedCoverImageFile)
                    state.copy(
                        coverImage = CoverImage(result.uri),
                        lastCroppedCoverImageFile = File(result.uri)
                    )
                }

                // The upload flag goes up here and back down on either the done or the error
                // branch below.
                result == HeaderImageResults.UploadHeaderImageInProgress -> state.copy(
                    headerImageUploadInProgress = true
                )

                // Hands the new eid out once and ends the upload flag.
                result is HeaderImageResults.UploadHeaderImageDone -> state.copy(
                    uploadHeaderImageEid = OneShot(result.eid),
                    headerImageUploadInProgress = false
                )

                // Clears every cover reference and cancels a pending cropper event. Unlike the
                // crop branch, no file is deleted here.
                result is HeaderImageResults.DeleteHeaderImage -> state.copy(
                    coverImage = null,
                    lastCapturedCoverImageEmptyFile = null,
                    lastCapturedCoverImageFile = null,
                    lastCroppedCoverImageFile = null,
                    openImageCropper = OneShot.empty()
                )

                result is HeaderImageResults.UploadHeaderImageError -> state.copy(
                    error = OneShot(result.error),
                    headerImageUploadInProgress = false
                )

                result is ComposeNewsResult.OpenRecipientList -> state.copy(
                    openRecipientList = OneShot(Unit)
                )

                result is ComposeNewsResult.HideKeyboard -> state.copy(
                    hideKeyboard = OneShot(Unit)
                )

                result is ComposeNewsResult.ShowDiscardMessageDialog -> state.copy(
                    showDiscardMessageDialog = OneShot(result.show)
                )

                result is ComposeNewsResult.ToggleAttachMenuVisibility -> state.copy(
                    displayAttachMenu = OneShot(result.visible)
                )

                result is ComposeNewsResult.ShowAttachmentOptions -> state.copy(
                    attachMenuItems = OneShot(result.options)
                )

                // Only the removed flag changes here; currentRecipient itself is replaced only by
                // LoadNewsDone.
                result is ComposeNewsResult.RecipientLoadedByEid -> state.copy(
                    currentRecipientRemoved = false
                )

                result is ComposeNewsResult.RecipientRemoved -> state.copy(
                    currentRecipientRemoved = true
                )

                // The viewer gets the URL and name lists together with the position to open on.
                result is UploadsResult.OpenImages -> {
                    state.copy(
                        openImages = OneShot(
                            ComposeNewsState.OpenImages(
                                imageUrls = result.imageUrls,
                                imageNames = result.imageNames,
                                selectedItemPosition = result.selectedItemPosition,
                            )
                        )
                    )
                }

                // A failed upload is mapped to its UI model and raised once on publishingError, a
                // channel separate from the general error.
                result is UploadsResult.UploadFailed -> state.copy(
                    publishingError = OneShot(attachmentUiMappers.upload(result.upload))
                )

                // Asks the user to confirm resizing, passing the image URIs and the count of
                // invalid images.
                result is UploadsResult.ImageResizeRequired -> state.copy(
                    showResizeImageConfirmation = OneShot(
                        ShowResizeImageConfirmation(
                            result.imageUris,
                            result.invalidImagesCount,
                        )
                    )
                )

                // isResizingImages stays true from start until either the finished or the error
                // branch clears it; the error branch also raises the throwable.
                result == UploadsResult.ImageResizeStarted -> {
                    state.copy(
                        isResizingImages = true,
                    )
                }

                result == UploadsResult.ImageResizeFinished -> {
                    state.copy(
                        isResizingImages = false,
                    )
                }

                result is UploadsResult.ImageResizeError -> {
                    state.copy(
                        isResizingImages = false,
                        error = OneShot(result.throwable),
                    )
                }

                else -> {
                    // Any result that no branch matches is reported by its class name and leaves
                    // the state unchanged.
                    logger.report("Unhandled result: " + result::class.java.simpleName)
                    state
                }
            }
        }
    }

    /**
     * Visible when the body is null or empty, or when losing formatting was acknowledged. For
     * example, a body "<p>x</p>" without acknowledgement hides the menu.
     */
    private fun isAttachMenuVisible(model: ComposeNewsModel) =
        model.htmlBody.isNullOrEmpty() || model.loseFormattingAcknowledged || model.htmlBody.isNullOrEmpty()

    /**
     * Priority order: an ongoing send wins, then unfinished uploads block sending, then content
     * decides. For example, title "A", body "<p>b</p>" and one recipient give CAN_SEND. The same
     * draft with one upload not yet Finished gives CAN_NOT_SEND until a later LoadNewsDone sees it
     * finished.
     */
    private fun status(model: ComposeNewsModel, status: ComposeNewsState.Status): ComposeNewsState.Status {
        return when {
            status == ComposeNewsState.Status.SENDING -> ComposeNewsState.Status.SENDING
            hasNotFinishedUploads(model) -> ComposeNewsState.Status.CAN_NOT_SEND
            hasEnoughContent(model) -> ComposeNewsState.Status.CAN_SEND
            else -> ComposeNewsState.Status.CAN_NOT_SEND
        }
    }

    /**
     * Any state other than Finished counts, while an empty upload list never blocks sending.
     */
    private fun hasNotFinishedUploads(model: ComposeNewsModel): Boolean =
        model.uploads.any { it.state !is UploadModel.State.Finished }

    // A news item needs a title, a body and a recipient.
    private fun hasEnoughContent(model: ComposeNewsModel): Boolean =
        !model.title.isNullOrBlank() && !model.htmlBody.isNullOrBlank() && model.recipients.isNotEmpty()

    /**
     * Only posts the request; skipCache is passed through unchanged, and the loaded model comes
     * back as LoadNewsDone.
     */
    fun loadNews(skipCache: Boolean) {
        postAction(ComposeNewsAction.LoadNews(newsEid, skipCache))
    }

    fun initRecipient() {
        postAction(ComposeNewsAction.InitRecipient)
    }

    fun loadDefaultRecipient() {
        postAction(ComposeNewsAction.LoadDefaultRecipient(newsEid))
    }

    fun openDatePicker() {
        postAction(ComposeNewsAction.OpenDateTimePicker)
    }

    /**
     * Runs the deletion in a coroutine on viewModelScope, so the reducer returns without waiting.
     * A null file is skipped, and the Boolean returned by delete is discarded.
     */
    private fun deleteFile(file: File?) {
        viewModelScope.launch {
            file?.delete()
        }
    }

    /**
     * The picked local date-time is sent as is with the stored id.
     */
    fun publishDateSelected(selectedDate: LocalDateTime) {
        postAction(ComposeNewsAction.PublishDateSelected(newsEid, selectedDate))
    }

    /**
     * fromTemplate defaults to false; RecipientLoadedByEid clears the removed flag in the reducer.
     */
    fun loadRecipient(recipientEid: String, fromTemplate: Boolean = false) {
        postAction(ComposeNewsAction.LoadRecipient(newsEid, recipientEid, fromTemplate))
    }

    /**
     * Uses the newsEid argument, not the stored field, so the header background can be saved for
     * an id other than the one given to init.
     */
    fun saveHeaderBackgroundEid(headerBackgroundEid: String?, newsEid: String) {
        postAction(ComposeNewsAction.SaveHeaderBackground(newsEid, headerBackgroundEid))
    }

    fun onSelectRecipientClicked() {
        postAction(ComposeNewsAction.OpenRecipientList)
    }

    fun onRemoveRecipientClicked() {
        postAction(ComposeNewsAction.RemoveRecipient(newsEid))
    }

    fun isAcknowledgeableChanged(isAcknowledgeable: Boolean) {
        postAction(ComposeNewsAction.IsAcknowledgeableChanged(newsEid, isAcknowledgeable))
    }

    /**
     * Combined switch for comments and reactions together; the two separate switches below post
     * their own actions.
     */
    fun allowCommentAndReactionChanged(isAllowed: Boolean) {
        postAction(ComposeNewsAction.AllowCommentAndReactionChanged(newsEid, isAllowed))
    }

    fun allowCommentChanged(isAllowed: Boolean) {
        postAction(ComposeNewsAction.AllowCommentChanged(newsEid, isAllowed))
    }

    fun allowReactionChanged(isAllowed: Boolean) {
        postAction(ComposeNewsAction.AllowReactionChanged(newsEid, isAllowed))
    }

    /**
     * Back presses go through the action pipeline with the id instead of closing the screen
     * directly.
     */
    fun onBackPressed() {
        postAction(ComposeNewsAction.BackPressed(newsEid))
    }

    fun onTitleTextChanged(text: String) {
        postAction(ComposeNewsAction.TitleTextChanged(newsEid, text))
    }

    /**
     * The body arrives as HTML; hasEnoughContent and isAttachMenuVisible check it once a reloaded
     * model carries it.
     */
    fun onBodyTextChanged(html: String) {
        postAction(ComposeNewsAction.BodyTextChanged(newsEid, html))
    }

    /**
     * The acknowledgement feeds loseFormattingAcknowledged, which alone can make the attach menu
     * visible when the body has content.
     */
    fun setLoseFormattingAcknowledged(isAcknowledged: Boolean) {
        postAction(ComposeNewsAction.SetLoseFormattingAcknowledged(newsEid, isAcknowledged))
    }

    fun onToggleAttachMenuVisibility(isVisible: Boolean) {
        postAction(ComposeNewsAction.ToggleAttachMenuVisibility(isVisible))
    }

    fun attachMediaClicked() {
        postAction(ComposeNewsAction.AttachMediaClicked(newsEid))
    }

    /**
     * New uploads exist only in the uploads delegate and are removed there by their UI model.
     * Saved attachments are deleted through an action carrying their id and this news id.
     */
    fun deleteAttachment(attachment: ComposeAttachmentUiModel) {
        if (attachment.isNewUpload) {
            uploadsViewModelDelegate.deleteUpload(attachment)
        } else {
            postAction(ComposeNewsAction.DeleteAttachment(newsEid, attachment.id))
        }
    }

    /**
     * The schedule flag is passed through; progress comes back as the Send results handled in
     * stateReducer.
     */
    fun onSendClicked(schedule: Boolean) {
        postAction(ComposeNewsAction.SendClicked(newsEid, schedule))
    }

    /**
     * Clears the interactor's composer state for this id first, then releases the uploads
     * delegate, then the base class. This needs newsEid to have been set.
     */
    override fun onCleared() {
        composeNewsInteractor.clearComposerState(newsEid)
        uploadsViewModelDelegate.onCleared()
        super.onCleared()
    }
}
