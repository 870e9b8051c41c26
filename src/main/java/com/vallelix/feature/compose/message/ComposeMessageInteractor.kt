/*
 * Turns each composer action into a flow of results. Three concurrent maps keyed by message eid
 * hold the draft, its markdown flag and the last link previewed. Every change to a draft goes
 * through updateMessage, which creates a default comment draft when none is stored, so actions
 * work even before LoadData; LoadData is what brings in the server's copy and the recipient. A
 * successful Send and DiscardChanges both drop all three entries. Any exception that a branch does
 * not catch itself is logged by process and ends that flow quietly, and all the work runs on the
 * IO dispatcher.
 */
package com.vallelix.feature.compose.message

import com.vallelix.api.webservice.LinkMetadataService
import com.vallelix.api.webservice.MessageService
import com.vallelix.api.webservice.UserService
import com.vallelix.feature.compose.composerbar.ComposerBarAction
import com.vallelix.feature.compose.composerbar.ComposerBarResult
import com.vallelix.feature.uploads.UploadsAction
import com.vallelix.feature.uploads.UploadsHost
import com.vallelix.feature.uploads.UploadsInteractorDelegate
import com.vallelix.module.data.model.domain.ComposeMessageModel
import com.vallelix.module.data.model.domain.EmbedUrlModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.module.data.model.domain.UploadModel
import com.vallelix.module.data.model.error.ApiError
import com.vallelix.usecase.GetUserUseCaseCo
import com.vallelix.util.Logger
import com.vallelix.viewmodel.coroutines.CoInteractor
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the message being written, by eid; every change to it answers with MessageLoaded. Upload
 * actions go to the uploads part, composer bar actions become their results.
 */
class ComposeMessageInteractor(
    private val messageService: MessageService,
    private val linkMetadataService: LinkMetadataService,
    private val userService: UserService,
    private val getUserUseCaseCo: GetUserUseCaseCo,
    private val uploadsInteractorDelegate: UploadsInteractorDelegate,
    private val logger: Logger,
    private val ioDispatcher: CoroutineDispatcher,
) : CoInteractor<Action, Result> {

    /**
     * Drafts by eid. An entry appears on the first updateMessage for an eid and leaves only
     * through forget; reads through message() never add one.
     */
    private val messages = ConcurrentHashMap<String, ComposeMessageModel>()

    // Whether the composer writes markdown, and the last link a preview was asked for, by message.
    private val markdown = ConcurrentHashMap<String, Boolean>()
    private val checkedUrls = ConcurrentHashMap<String, String>()

    /**
     * Gives the uploads delegate access to one draft's uploads. Reads fall back to an empty
     * default draft without storing it. Writes go through updateMessage, so they are atomic and
     * return a MessageLoaded result.
     */
    private val uploadsHost = object : UploadsHost {
        override fun uploads(messageEid: String) = message(messageEid).uploads

        override suspend fun updateUploads(messageEid: String, update: (List<UploadModel>) -> List<UploadModel>) =
            updateMessage(messageEid) { it.copy(uploads = update(it.uploads)) }
    }

    /**
     * Routes each action by its family, and any other action yields no results. catch logs an
     * error from the chosen flow and completes it without a result. flowOn runs that flow,
     * searches and sends included, on ioDispatcher.
     */
    override fun process(action: Action): Flow<Result> = when (action) {
        is ComposeAction -> messageResults(action)
        is UploadsAction -> uploadsInteractorDelegate.process(action, uploadsHost)
        is ComposerBarAction -> flowOf(
            when (action) {
                is ComposerBarAction.ShowTextFormat -> ComposerBarResult.TextFormatVisibilityChanged(action.visible)
                is ComposerBarAction.ToggleTextFormat -> ComposerBarResult.TextFormatToggled(action.type)
            }
        )
        else -> emptyFlow()
    }.catch { logger.report("Message composer failed on ${action::class.java.simpleName}", it) }
        .flowOn(ioDispatcher)

    /**
     * Builds a cold flow, so nothing runs until it is collected.
     */
    private fun messageResults(action: ComposeAction): Flow<Result> = flow {
        when (action) {
            is ComposeAction.LoadData -> {
                // Example: recipientType T with name N gives one recipient with eid null, type T
                // and name N; a null type gives no recipients.
                val recipients = action.recipientType?.let { listOf(RecipientModel(null, it, action.recipientName)) }.orEmpty()
                // A draft is rebuilt from action.body, with null read as empty, and no server call
                // is made.
                val message = if (action.isDraft) {
                    ComposeMessageModel(action.messageEid, action.messageType, recipients, action.body.orEmpty(), action.body.orEmpty())
                } else {
                    // Otherwise the server's copy is used, or a new message when the server does
                    // not know this eid.
                    loadMessage(action.messageEid, action.messageType, recipients)
                }
                // The transform ignores what is stored, so LoadData replaces any earlier draft
                // under this eid.
                emit(updateMessage(action.messageEid) { message })
                // Emitted after the draft, so the message shows before the profile fetch ends. A
                // failed fetch is logged by process, and the draft result already sent stands.
                emit(ComposeResult.UserProfileLoaded(getUserUseCaseCo.get()))
            }

            // A recipient given without a name keeps the name it had when it is the same one: the same
            // eid, or the recipient of that type that LoadData made without an eid.
            is ComposeAction.UpdateRecipient -> emit(updateMessage(action.messageEid, action.messageType) { message ->
                val current = message.recipients.firstOrNull()
                // Example: LoadData left eid null, type T and name N. An UpdateRecipient with eid
                // e, type T and no name keeps N. With type U, or when the stored eid is some other
                // f, the name becomes null.
                val name = action.recipientName ?: current?.name?.takeIf {
                    current.type == action.recipientType && (current.eid == null || current.eid == action.recipientEid)
                }
                // The message ends up with one recipient or none; a null recipientType clears it.
                message.copy(
                    recipients = action.recipientType?.let {
                        listOf(RecipientModel(action.recipientEid, it, name, action.avatarUrl, action.groupType))
                    }.orEmpty()
                )
            })

            is ComposeAction.BodyChanged -> {
                // Stored before updateMessage so that the MessageLoaded below carries the new
                // flag.
                markdown[action.messageEid] = action.isMarkdown
                // Only the body matching isMarkdown is replaced; the other keeps its older text.
                // The action's list replaces the mentions, which drops any mention added by
                // AddMention that the screen's list does not include.
                emit(updateMessage(action.messageEid) { withText(it, action.text, action.isMarkdown).copy(mentions = action.mentions) })
            }

            is ComposeAction.CheckUrl -> {
                // Punctuation that ends the sentence is not part of the link.
                val url = URL.find(action.text)?.value?.trimEnd('.', ',', ';', ':', '!', '?', ')')
                // put records the link and returns the previous one, so the preview is fetched
                // only when the link changed. Example: a link followed by ')' and '.' loses both,
                // and a second CheckUrl on the same text finds the same link and emits nothing.
                // The link is recorded before the fetch, so a failed fetch is not retried until
                // the link changes.
                if (url != null && checkedUrls.put(action.messageEid, url) != url) {
                    // The placeholder goes out before the network call.
                    emit(ComposeResult.UrlMetaLoadingStarted(showEmbedPlaceholder = true))
                    try {
                        val embed = linkMetadataService.getLinkMetadata(url)
                        // Replaces an earlier link preview with the new one but keeps gifs, which
                        // carry a giphyId.
                        emit(updateMessage(action.messageEid, action.messageType) { message ->
                            message.copy(attachments = message.attachments.filterNot { it is EmbedUrlModel && it.giphyId == null } + embed)
                        })
                    } catch (e: Exception) {
                        // Cancellation is rethrown so that a cancelled collection stops instead of
                        // reporting a failed preview.
                        if (e is CancellationException) throw e
                        emit(ComposeResult.UrlMetaFailed(e))
                    }
                    // Follows both success and failure, so the loading state closes unless the
                    // flow is cancelled.
                    emit(ComposeResult.UrlMetaFinished)
                }
            }

            is ComposeAction.DeleteUrlMeta -> emit(updateMessage(action.messageEid) { message ->
                message.copy(attachments = message.attachments.filterNot { it.eid == action.metaEid })
            })

            // An @word that ends at the cursor asks for the users it may name.
            is ComposeAction.CheckMentions -> {
                // Only a plain cursor counts. Example: in "hi @an" with the cursor at 6, the last
                // match "@an" spans 3..5, and 5 equals 6 - 1, so users matching "an" are searched
                // for the range 3..6. After a space, with the cursor at 7, the match still ends at
                // 5 and the suggestions clear.
                val mention = if (action.selectionStart == action.selectionEnd) {
                    MENTION.findAll(action.text.subSequence(0, action.selectionStart)).lastOrNull()
                        ?.takeIf { it.range.last == action.selectionStart - 1 }
                } else null
                // A failed search ends the flow through the catch in process, and no
                // ClearSuggestions is emitted.
                emit(
                    if (mention == null) ComposeResult.ClearSuggestions
                    else ComposeResult.SuggestionsLoaded(mention.range.first, action.selectionEnd, userService.searchUsers(mention.groupValues[1]))
                )
            }

            is ComposeAction.AddMention -> {
                // The MessageLoaded result is dropped, so the screen is not sent the new mentions;
                // the next BodyChanged replaces them with its own list.
                updateMessage(action.messageEid) { it.copy(mentions = it.mentions + action.mention) }
                emit(ComposeResult.ClearSuggestions)
            }

            ComposeAction.ClearSuggestions -> emit(ComposeResult.ClearSuggestions)

            is ComposeAction.DeleteAttachment -> emit(updateMessage(action.messageEid) { message ->
                message.copy(attachments = message.attachments.filterNot { it.eid == action.attachmentId })
            })

            is ComposeAction.SelectGiphy -> emit(updateMessage(action.messageEid, action.messageType) { message ->
                val gif = EmbedUrlModel(action.media.id, action.media.url, action.media.title, giphyId = action.media.id)
                // Gifs are appended, so each selection adds another one, and its media id is the
                // eid that DeleteAttachment matches.
                message.copy(attachments = message.attachments + gif)
            })

            is ComposeAction.Send -> {
                // Emitted before the network call, so the screen shows progress even when the send
                // then fails.
                emit(ComposeResult.SendStarted)
                // Built from the stored draft with the action's text and mentions, but not written
                // back, so a failed send leaves the stored draft unchanged.
                val message = withText(message(action.messageEid), action.text, action.isMarkdown).copy(mentions = action.mentions)
                // Only finished uploads are sent; uploads in any other state are left out.
                val uploaded = message.uploads.mapNotNull { (it.state as? UploadModel.State.Finished)?.attachment }
                try {
                    // Finished uploads travel as attachments, and the uploads list is sent empty.
                    val sent = messageService.sendMessage(message.copy(attachments = message.attachments + uploaded, uploads = emptyList()))
                    // Runs only after success; on failure the draft, its flag and its checked link
                    // remain for another try.
                    forget(action.messageEid)
                    // Reported only when the server returns a conversation eid that differs from
                    // the draft's eid.
                    sent.conversationEid?.takeIf { it != action.messageEid }?.let { emit(ComposeResult.ReceivedRealConversationEid(it)) }
                    emit(ComposeResult.SendFinished)
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    emit(ComposeResult.SendFailed(e))
                }
            }

            is ComposeAction.OnBackClick -> emit(
                if (action.status != ComposeState.Status.SENDING_SUCCEED && hasContent(message(action.messageEid))) {
                    // Shown unless the message was just sent successfully, and only when it has
                    // text, attachments or uploads.
                    ComposeResult.ShowUnsavedChangesDialog
                } else {
                    ComposeResult.CloseScreen
                }
            )

            ComposeAction.CancelUnsavedChangesDialog -> emit(ComposeResult.HideUnsavedChangesDialog)
            is ComposeAction.DiscardChanges -> {
                // Drops the draft, its markdown flag and its checked link before closing, so
                // nothing of it stays under this eid.
                forget(action.messageEid)
                emit(ComposeResult.CloseScreen)
            }

            ComposeAction.EditImages -> emit(ComposeResult.ShowEditImagesSheet)
            ComposeAction.DismissEditImagesSheet -> emit(ComposeResult.HideEditImagesSheet)
        }
    }

    // A message the server does not know is a new one, to the given recipients.
    private suspend fun loadMessage(messageEid: String, messageType: MessageModel.Type, recipients: List<RecipientModel>) = try {
        // The recipients passed in are used only for a new message; a message found on the server
        // keeps its own.
        messageService.getMessage(messageEid)
    } catch (e: ApiError) {
        // Any other ApiError, and any other exception, reaches the catch in process, so LoadData
        // then emits nothing.
        if (e.code != ApiError.Code.NOT_FOUND) throw e
        ComposeMessageModel(messageEid, messageType, recipients)
    }

    /**
     * Reads without storing; an unknown eid gives an empty draft of the given type.
     */
    private fun message(messageEid: String, messageType: MessageModel.Type = MessageModel.Type.COMMENT) =
        messages[messageEid] ?: ComposeMessageModel(messageEid, messageType)

    private fun updateMessage(
        messageEid: String,
        messageType: MessageModel.Type = MessageModel.Type.COMMENT,
        transform: (ComposeMessageModel) -> ComposeMessageModel,
    ): Result {
        // compute runs the transform atomically for this key, starting from a new draft of
        // messageType when none is stored, so the transform must not touch the messages map
        // itself. The transform returns a non-null model, so compute keeps the entry.
        val message = messages.compute(messageEid) { _, message -> transform(message ?: ComposeMessageModel(messageEid, messageType)) }!!
        // The flag is false for a message that never had a BodyChanged.
        return ComposeResult.MessageLoaded(message, markdown[messageEid] == true)
    }

    private fun withText(message: ComposeMessageModel, text: CharSequence, isMarkdown: Boolean) =
        if (isMarkdown) message.copy(markdownBody = text.toString()) else message.copy(body = text.toString())

    /**
     * Text that is only whitespace counts as empty, and mentions or recipients alone are not
     * content.
     */
    private fun hasContent(message: ComposeMessageModel) = message.body.isNotBlank() || message.markdownBody.isNotBlank() ||
        message.attachments.isNotEmpty() || message.uploads.isNotEmpty()

    /**
     * Clears the same eid from all three maps so that no stale flag or checked link outlives the
     * draft.
     */
    private fun forget(messageEid: String) {
        messages.remove(messageEid)
        markdown.remove(messageEid)
        checkedUrls.remove(messageEid)
    }

    private companion object {
        /**
         * Matches http or https and everything up to the next whitespace; CheckUrl takes the first
         * match.
         */
        val URL = Regex("""https?://\S+""")
        /**
         * Group 1 is the word after the @, used as the user search query; a lone @ does not match.
         */
        val MENTION = Regex("""@(\w+)""")
    }
}
