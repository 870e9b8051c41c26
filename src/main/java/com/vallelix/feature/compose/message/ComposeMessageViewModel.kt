/*
 * Drives a message compose screen: public methods turn UI events into ComposeAction objects and
 * hand them to postAction on the CoViewModel base, which is built with the interactor. Results
 * come back through stateReducer, which folds each one into a new ComposeState copy. Upload and
 * composer-bar behaviour comes from two delegates whose interfaces this class forwards to. Their
 * postAction hooks are pointed at this class in init, so their actions take the same path.
 * Single-delivery events such as toasts, navigation and sheets are wrapped in OneShot, while
 * lasting flags such as dialog visibility are plain fields that paired results set and clear.
 */
package com.vallelix.feature.compose.message

import com.giphy.sdk.core.models.Media
import com.vallelix.dagger.ComputationScheduler
import com.vallelix.dagger.UiScheduler
import com.vallelix.feature.compose.composerbar.ComposerBarResult
import com.vallelix.feature.compose.composerbar.ComposerBarState
import com.vallelix.feature.compose.composerbar.ComposerBarViewModelDelegate
import com.vallelix.feature.compose.composerbar.TextFormatItemType
import com.vallelix.feature.groupselection.GroupSelectionActivity
import com.vallelix.feature.uploads.ShowResizeImageConfirmation
import com.vallelix.feature.uploads.UploadsResult
import com.vallelix.feature.uploads.UploadsViewModelDelegate
import com.vallelix.module.data.model.domain.ComposeMessageModel
import com.vallelix.module.data.model.domain.EmbedUrlModel
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.HasAttachmentsModel
import com.vallelix.module.data.model.domain.HasRecipientsModel
import com.vallelix.module.data.model.domain.MentionModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.module.data.model.domain.UploadModel
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.UserUiModel
import com.vallelix.ui.models.mappers.AttachmentUiMappers
import com.vallelix.ui.models.mappers.CommonMappers
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateToImagesScreen
import com.vallelix.ui.navigation.NavigateToLocalVideoPlayer
import com.vallelix.ui.navigation.NavigateToVideoPlayer
import com.vallelix.usecase.StringProvider
import com.vallelix.util.Logger
import com.vallelix.util.NetworkUrlFactory
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result
import io.noties.markwon.Markwon
import io.reactivex.rxjava3.core.Scheduler
import kotlinx.coroutines.runBlocking

/**
 * Implements both delegate interfaces by forwarding to the injected Impl instances, so callers see
 * their methods on this class. The instances are also kept as fields for direct calls such as
 * deleteUpload, onCleared and the postAction wiring.
 */
class ComposeMessageViewModel(
    interactor: ComposeMessageInteractor,
    @UiScheduler val uiScheduler: Scheduler,
    @ComputationScheduler val computationScheduler: Scheduler,
    private val commonMappers: CommonMappers,
    private val stringProvider: StringProvider,
    private val attachmentUiMappers: AttachmentUiMappers,
    private val markwon: Markwon,
    private val networkUrlFactory: NetworkUrlFactory,
    private val logger: Logger,
    private val uploadsViewModelDelegate: UploadsViewModelDelegate.Impl,
    private val composerBarViewModelDelegate: ComposerBarViewModelDelegate.Impl
) : CoViewModel<Action, Result, ComposeState>(interactor),
    UploadsViewModelDelegate by uploadsViewModelDelegate,
    ComposerBarViewModelDelegate by composerBarViewModelDelegate {
    /**
     * This builds a new state on every call. All text-format items start unselected, and
     * status starts at CAN_NOT_SEND until a message loads.
     */
    override fun getDefaultState(): ComposeState = ComposeState(
                attachedFiles = emptyList(),
                mediaImages = emptyList(),
                mediaVids = emptyList(),
                meta = emptyList(),
                status = ComposeState.Status.CAN_NOT_SEND,
                originalMessageBodyHtml = OneShot.empty(),
                showToast = OneShot.empty(),
                deleteUpload = OneShot.empty(),
                showChatList = OneShot.empty(),
                messageSentEvent = OneShot.empty(),
                resizeImagesSheet = OneShot.empty(),
                openImages = OneShot.empty(),
                composerBarState = ComposerBarState(false, TextFormatItemType.entries.map { it to false }.toMap()),
                navigation = OneShot.empty(),
                currentRecipient = null,
                users = null,
                embedUrl = null,
                embedUrlLoading = false,
                uiChangedEvent = false,
                isResizingImages = false,
                logoUrl = null,
                showUnsavedChangesDialog = false,
                showResizeImageConfirmation = null,
                showEditImagesSheet = false)

    /**
     * Returns a lambda that maps (previous state, result) to the next state. It handles this
     * screen's ComposeResult values and the ComposerBarResult and UploadsResult values produced by
     * the delegates. Any other result is reported through the logger and leaves the state
     * unchanged.
     */
    override fun stateReducer() = { oldState: ComposeState, result: Result ->
            when (result) {
                is ComposeResult.UserProfileLoaded -> oldState.copy(logoUrl = result.userModel.avatarUrl)
                is ComposeResult.MessageLoaded -> {
                    // Saved file attachments and new uploads are merged before being split by
                    // type, so each of images, videos and files can hold both.
                    val uiAttachments = attachmentUiMappers.fileAttachments(result.message.attachments) + attachmentUiMappers.uploads(result.message.uploads)
                    // The body is wrapped in OneShot, like the other event fields, rather than
                    // stored as a plain value.
                    val messageBody = OneShot(getMessageBody(result))
                    val images = uiAttachments.filter { it.type == ComposeAttachmentUiModel.AttachmentType.IMAGE }
                    val videos = uiAttachments.filter { it.type == ComposeAttachmentUiModel.AttachmentType.VIDEO }
                    val files = uiAttachments.filter { it.type == ComposeAttachmentUiModel.AttachmentType.FILE }
                    // The bar flags follow the media split. Image buttons hide once any video is
                    // present, and the video button shows only when there are no videos and no
                    // images. For example, one image and no video gives showImageButtons true and
                    // showVideoButton false. Status is derived from the old status so a send in
                    // progress is kept.
                    oldState.copy(
                        originalMessageBodyHtml = messageBody,
                        currentRecipient = result.message.recipients.firstOrNull()?.let { recipient ->
                            commonMappers.mapToRecipientUiModel(recipient)
                        },
                        embedUrl = embedUrl(result.message),
                        mediaImages = images,
                        mediaVids = videos,
                        attachedFiles = files,
                        meta = attachmentUiMappers.embeddedAttachments(result.message.attachments),
                        status = status(result.message, oldState.status, result.isMarkdown),
                        composerBarState = oldState.composerBarState.copy(
                                showImageButtons = videos.isEmpty(),
                                showVideoButton = videos.isEmpty() && images.isEmpty()
                        )
                    )
                }

                is ComposeResult.UrlMetaLoadingStarted -> oldState.copy(embedUrlLoading = result.showEmbedPlaceholder && oldState.embedUrl == null)
                // Clears the loading flag unconditionally. The matching start result sets it only
                // when a placeholder is requested and no embed URL is present yet, so an existing
                // preview is not replaced by a placeholder.
                ComposeResult.UrlMetaFinished -> oldState.copy(embedUrlLoading = false)
                is ComposeResult.SuggestionsLoaded -> oldState.copy(users = UserSuggestions(result.start, result.end, result.users.map {
                    // Each suggested user is reduced to a UserUiModel, and the result's start and
                    // end values are kept alongside the list.
                    UserUiModel(it.eid, it.name.fullName, it.avatarUrl, userState = it.userState)
                }))
                // A null users value means no suggestion list is shown.
                ComposeResult.ClearSuggestions -> oldState.copy(users = null)
                // SENDING stays in place across later MessageLoaded results, because status()
                // keeps it. It is replaced only by SendFailed, which returns to CAN_SEND, or by
                // SendFinished.
                ComposeResult.SendStarted -> oldState.copy(status = ComposeState.Status.SENDING)
                is ComposeResult.SendFailed -> oldState.copy(status = ComposeState.Status.CAN_SEND, showToast = OneShot(result.error))
                is ComposeResult.ReceivedRealConversationEid -> oldState.copy(showChatList = OneShot(result.realConversationEid))
                // Besides the status, emits a one-time message-sent event.
                ComposeResult.SendFinished -> oldState.copy(status = ComposeState.Status.SENDING_SUCCEED, messageSentEvent = OneShot(Unit))
                is ComposeResult.UrlMetaFailed -> oldState.copy(showToast = OneShot(result.error))
                is ComposeResult.ShowUIChanged -> oldState.copy(uiChangedEvent = result.isShow)
                is ComposerBarResult -> oldState.copy(composerBarState = getComposerBarStateForResult(oldState.composerBarState, result))
                // This flag and the one below are plain booleans, so they stay set until the
                // opposite result arrives.
                ComposeResult.ShowUnsavedChangesDialog -> oldState.copy(showUnsavedChangesDialog = true)
                ComposeResult.HideUnsavedChangesDialog -> oldState.copy(showUnsavedChangesDialog = false)
                ComposeResult.ShowEditImagesSheet -> oldState.copy(showEditImagesSheet = true)
                ComposeResult.HideEditImagesSheet -> oldState.copy(showEditImagesSheet = false)
                // Also lowers the unsaved-changes flag so it is not left set when the close
                // navigation is emitted.
                ComposeResult.CloseScreen -> oldState.copy(showUnsavedChangesDialog = false, navigation = OneShot(CloseScreen))
                is UploadsResult.OpenImages -> oldState.copy(openImages = OneShot(ComposeState.OpenImages(result.imageUrls, result.imageNames, result.selectedItemPosition)),
                    navigation = OneShot(NavigateToImagesScreen(result.imageUrls, result.imageNames, result.selectedItemPosition, result.messageType)))

                is UploadsResult.UploadFailed -> oldState.copy(deleteUpload = OneShot(attachmentUiMappers.upload(result.upload)))
                is UploadsResult.ImageResizeRequired -> {
                    // The same object goes into a one-time sheet event and into a lasting field.
                    // The field stays set until HideImageResizeConfirmation clears it.
                    val imagesToResize = ShowResizeImageConfirmation(result.imageUris, result.invalidImagesCount)
                    oldState.copy(resizeImagesSheet = OneShot(imagesToResize), showResizeImageConfirmation = imagesToResize)
                }
                UploadsResult.ImageResizeStarted -> oldState.copy(isResizingImages = true)
                // The resizing flag is also cleared by ImageResizeError, so a failed resize does
                // not leave it stuck on.
                UploadsResult.ImageResizeFinished -> oldState.copy(isResizingImages = false)
                UploadsResult.HideImageResizeConfirmation -> oldState.copy(showResizeImageConfirmation = null)
                is UploadsResult.NavigateToVideoPlayer -> oldState.copy(navigation = OneShot(NavigateToVideoPlayer(result.hls, result.url, result.name)))
                is UploadsResult.NavigateToLocalVideoPlayer -> oldState.copy(navigation = OneShot(NavigateToLocalVideoPlayer(result.localUri, result.name)))
                is UploadsResult.ImageResizeError -> oldState.copy(showToast = OneShot(result.throwable), isResizingImages = false)
                else -> {
                    // Unknown results are reported by class name and otherwise ignored.
                    logger.report("Unhandled result: " + result.javaClass.simpleName)
                    oldState
                }
            }
        }

    /**
     * This wiring runs at construction, before any delegate action can be posted. Actions raised
     * inside the delegates then enter this view model's action stream.
     */
    init {
        // Actions coming from the delegates are routed through this view model
        uploadsViewModelDelegate.postAction = this::postAction
        composerBarViewModelDelegate.postAction = this::postAction
    }

    /**
     * Rules are checked in order. A current SENDING status stays SENDING. Otherwise any upload not
     * in the Finished state gives CAN_NOT_SEND. For example, a message with text and one upload
     * still in progress cannot be sent. With no attachments and no uploads, the body chosen by
     * isMarkdown decides: markdown mode with an empty markdownBody gives CAN_NOT_SEND even if the
     * plain body has text. Everything else is CAN_SEND.
     */
    private fun status(message: ComposeMessageModel, currentStatus: ComposeState.Status, isMarkdown: Boolean): ComposeState.Status = when {
        currentStatus == ComposeState.Status.SENDING -> ComposeState.Status.SENDING
        message.uploads.any { it.state !is UploadModel.State.Finished } -> ComposeState.Status.CAN_NOT_SEND
        message.attachments.isEmpty() &&
                message.uploads.isEmpty() &&
                if (isMarkdown) message.markdownBody.isEmpty() else message.body.isEmpty() -> ComposeState.Status.CAN_NOT_SEND

        else -> ComposeState.Status.CAN_SEND
    }

    /**
     * In markdown mode the stored markdownBody is used as is. Only when it is empty is one built
     * from the message with Markwon and the network path. Otherwise a spannable body is built from
     * the message.
     */
    private fun getMessageBody(loaded: ComposeResult.MessageLoaded): CharSequence = if (loaded.isMarkdown) {
            loaded.message.markdownBody.ifEmpty {
                // getNetworkPath uses runBlocking, so this call blocks the thread running the
                // reducer until the path is returned.
                commonMappers.createMarkdownBody(markwon, loaded.message, getNetworkPath())
            }
        } else {
            commonMappers.createSpannableBody(loaded.message)
        }

    /**
     * Picks the first embed URL attachment with no giphyId, so GIF embeds are never used as the
     * link preview. Returns null when there is no such attachment.
     */
    private fun embedUrl(model: HasAttachmentsModel): AttachmentUiModel.Url? = model
        .attachments
        .filterIsInstance<EmbedUrlModel>()
        .firstOrNull { it.giphyId == null }
        ?.let { commonMappers.embedUrl(it) }


    /**
     * Returns null when there are no recipients or the first recipient has no type.
     */
    private fun recipientIconText(model: HasRecipientsModel): String? =
        model.recipients.firstOrNull()?.type?.let {
            stringProvider.getRecipientIconText(it)
        }

    /**
     * Network recipients get a name from the string provider instead of their own name field.
     */
    private fun recipientName(model: RecipientModel): String? = when (model.type) {
        RecipientModel.Type.NETWORK -> stringProvider.getNetworkRecipientName()
        else -> model.name
    }

    /**
     * Posts LoadData first, then UpdateRecipient unless skipRecipient is set. The recipientName
     * parameter reaches only LoadData; setRecipient is passed null for it.
     */
    fun init(
        messageEid: String,
        messageType: MessageModel.Type,
        recipientEid: String? = null,
        recipientType: RecipientModel.Type? = null,
        recipientName: String? = null,
        skipRecipient: Boolean,
        recipientFlag: Boolean,
        isDraft: Boolean,
        body: String? = null,
    ) {
        postAction(ComposeAction.LoadData(messageEid, messageType, recipientType, recipientName, isDraft, body))
        if (!skipRecipient) {
            setRecipient(messageEid, messageType, recipientEid, recipientType, null, recipientFlag)
        }
    }

    fun setRecipient(
        messageEid: String,
        messageType: MessageModel.Type,
        recipientEid: String?,
        recipientType: RecipientModel.Type?,
        recipientName: String?,
        recipientFlag: Boolean,
    ) {
        // The last two arguments, which setGroupRecipient fills with an avatar URL and group type,
        // are null for a direct recipient.
        postAction(ComposeAction.UpdateRecipient(messageEid, messageType, recipientEid, recipientType, recipientFlag, recipientName, null, null))
    }

    fun setGroupRecipient(
        messageEid: String,
        selectedRecipient: GroupSelectionActivity.SelectedRecipientExtra.Group,
        messageType: MessageModel.Type
    ) {
        // A NETWORK group maps to the NETWORK recipient type and every other group type to GROUP.
        // The recipient flag is always false on this path.
        postAction(
            ComposeAction.UpdateRecipient(
                messageEid,
                messageType,
                selectedRecipient.groupEid,
                if (selectedRecipient.groupType == GroupType.NETWORK) RecipientModel.Type.NETWORK else RecipientModel.Type.GROUP,
                false,
                selectedRecipient.groupName,
                selectedRecipient.avatarUrl,
                selectedRecipient.groupType
            )
        )
    }

    /**
     * Suspends on the factory inside runBlocking, blocking the caller until the user-type network
     * path is available.
     */
    fun getNetworkPath(): String = runBlocking {
        networkUrlFactory.getNetworkPath(NetworkUrlFactory.UrlTypes.USER)
    }

    fun bodyChanged(messageEid: String, text: CharSequence, messageType: MessageModel.Type, isMarkdown: Boolean = false, mentions: List<MentionModel> = listOf()) {
        // Every text change posts two actions in this order: the body update, then a URL check on
        // the same text.
        postAction(ComposeAction.BodyChanged(messageEid, text, isMarkdown, mentions))
        postAction(ComposeAction.CheckUrl(messageEid, text, messageType))
    }

    fun addMention(messageEid: String, mention: MentionModel) {
        postAction(ComposeAction.AddMention(messageEid, mention))
    }

    fun checkMentions(messageEid: String, text: CharSequence, selectionStart: Int, selectionEnd: Int) {
        postAction(ComposeAction.CheckMentions(messageEid, text, selectionStart, selectionEnd))
    }

    fun discardChanges(messageEid: String, messageType: MessageModel.Type) {
        postAction(ComposeAction.DiscardChanges(messageEid, messageType))
    }

    fun deleteAttachment(messageEid: String, attachment: ComposeAttachmentUiModel) {
        // New uploads are removed locally through the uploads delegate. Saved attachments are
        // removed by id through an action.
        if (attachment.isNewUpload) {
            uploadsViewModelDelegate.deleteUpload(attachment)
        } else {
            postAction(ComposeAction.DeleteAttachment(messageEid, attachment.id))
        }
    }

    fun deleteUrlMeta(networkEid: String, messageEid: String, meta: AttachmentUiModel.Url) {
        // Only the meta's eid is forwarded, together with the network and message ids.
        postAction(ComposeAction.DeleteUrlMeta(networkEid, messageEid, meta.eid))
    }

    fun sendMessage(messageEid: String, text: CharSequence, isMarkdown: Boolean, vibrate: Boolean = false, mentions: List<MentionModel> = listOf()) {
        postAction(ComposeAction.Send(messageEid, text, isMarkdown, vibrate, mentions))
    }

    fun clearUserSuggestions() {
        postAction(ComposeAction.ClearSuggestions)
    }

    /**
     * Sends the status currently shown on screen along with the message id.
     */
    fun backClick(messageEid: String, status: ComposeState.Status) {
        postAction(ComposeAction.OnBackClick(messageEid, status))
    }

    fun confirmUnsavedChangesDialog(messageEid: String, messageType: MessageModel.Type) {
        // Confirming the dialog posts the same DiscardChanges action as discardChanges.
        postAction(ComposeAction.DiscardChanges(messageEid, messageType))
    }

    fun cancelUnsavedChangesDialog() {
        postAction(ComposeAction.CancelUnsavedChangesDialog)
    }

    fun editImages() {
        postAction(ComposeAction.EditImages)
    }

    fun dismissEditImages() {
        postAction(ComposeAction.DismissEditImagesSheet)
    }

    override fun onCleared() {
        // The uploads delegate is cleared before the base class finishes its own clearing.
        uploadsViewModelDelegate.onCleared()
        super.onCleared()
    }

    fun giphySelected(messageEid: String, media: Media, messageType: MessageModel.Type) {
        // The selected Giphy media object is passed through unchanged with the message id and
        // type.
        postAction(ComposeAction.SelectGiphy(messageEid, media, messageType))
    }

}
