/*
 * Turns news composer actions into flows of results, keeping each draft in ComposeNewsRepository
 * under its eid. News actions are handled by newsResults, header image actions by
 * CoverImageInteractor, and upload actions by UploadsInteractorDelegate, which reaches the draft's
 * uploads through uploadsHost. LoadNews saves what it loads, so later changes find a stored draft.
 * An error in any of these flows is reported to the logger and ends that flow without a result,
 * and all of the work runs on the IO dispatcher.
 */
package com.vallelix.feature.compose.news

import com.vallelix.feature.header.CoverImageInteractor
import com.vallelix.feature.header.HeaderImageAction
import com.vallelix.feature.options.AttachmentOption
import com.vallelix.feature.uploads.UploadsAction
import com.vallelix.feature.uploads.UploadsHost
import com.vallelix.feature.uploads.UploadsInteractorDelegate
import com.vallelix.module.data.model.domain.ComposeNewsModel
import com.vallelix.module.data.model.domain.TimelineMessageModel
import com.vallelix.module.data.model.domain.UploadModel
import com.vallelix.module.data.model.error.ApiError
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.news.ComposeNewsRepository
import com.vallelix.usecase.InitRecipientGroupsUseCase
import com.vallelix.usecase.LoadDefaultRecipientUseCase
import com.vallelix.usecase.LoadMessageUseCase
import com.vallelix.usecase.LoadRecipientUseCase
import com.vallelix.usecase.news.ComposeNewsUseCase
import com.vallelix.util.Logger
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.coroutines.CoInteractor
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.time.ZoneId

/**
 * Keeps the news draft in ComposeNewsRepository; every change to it answers with LoadNewsDone.
 * Header image and upload actions go to their own interactor parts.
 */
class ComposeNewsInteractor(
    private val initRecipientGroupsUseCase: InitRecipientGroupsUseCase,
    private val loadDefaultRecipientUseCase: LoadDefaultRecipientUseCase,
    private val composeNewsRepository: ComposeNewsRepository,
    private val featureToggleRepositoryCo: FeatureToggleRepositoryCo,
    private val composeNewsUseCase: ComposeNewsUseCase,
    private val coverImageInteractor: CoverImageInteractor,
    private val uploadsInteractorDelegate: UploadsInteractorDelegate,
    private val loadRecipientUseCase: LoadRecipientUseCase,
    private val loadMessageUseCase: LoadMessageUseCase,
    private val logger: Logger,
    private val sharedStorageUtils: SharedStorageUtils,
    private val ioDispatcher: CoroutineDispatcher,
) : CoInteractor<Action, Result> {

    /**
     * uploads reads the stored draft or a new one holding just the eid; updateUploads stores
     * through updateNews, so each upload change answers with LoadNewsDone.
     */
    private val uploadsHost = object : UploadsHost {
        override fun uploads(messageEid: String) = draft(messageEid).uploads

        override suspend fun updateUploads(messageEid: String, update: (List<UploadModel>) -> List<UploadModel>) =
            updateNews(messageEid) { it.copy(uploads = update(it.uploads)) }
    }

    /**
     * Anything that is not a news, header image or upload action gives an empty flow. catch sits
     * after the when, so it also covers the delegates' flows. flowOn moves all upstream work,
     * repository and network calls included, onto ioDispatcher.
     */
    override fun process(action: Action): Flow<Result> = when (action) {
        is ComposeNewsAction -> newsResults(action)
        is HeaderImageAction -> coverImageInteractor.process(action)
        is UploadsAction -> uploadsInteractorDelegate.process(action, uploadsHost)
        else -> emptyFlow()
    }.catch { logger.report("News composer failed on ${action::class.java.simpleName}", it) }
        .flowOn(ioDispatcher)

    /**
     * After this, a LoadNews for the same eid finds nothing stored and loads from the server.
     */
    fun clearComposerState(newsEid: String) {
        composeNewsRepository.deleteDraft(newsEid)
    }

    /**
     * Each branch emits its results in order. Exceptions not caught here, such as those from
     * loadNews or the recipient use cases, reach the catch in process.
     */
    private fun newsResults(action: ComposeNewsAction): Flow<Result> = flow {
        when (action) {
            is ComposeNewsAction.LoadNews -> {
                val news = loadNews(action.newsEid, action.skipCache)
                // Saving the loaded draft, even a new or server one, gives later updateNews calls
                // a draft to change.
                composeNewsRepository.saveDraft(news)
                emit(loadNewsDone(news))
            }

            ComposeNewsAction.InitRecipient -> emit(
                try {
                    initRecipientGroupsUseCase.init()
                    ComposeNewsResult.InitRecipientSucceed
                } catch (e: Exception) {
                    // Cancellation is rethrown so the flow still stops; any other failure becomes
                    // InitRecipientFailed instead of ending the flow.
                    if (e is CancellationException) throw e
                    logger.report("Loading recipient groups failed", e)
                    ComposeNewsResult.InitRecipientFailed
                }
            )

            is ComposeNewsAction.LoadDefaultRecipient -> {
                val default = loadDefaultRecipientUseCase.load()
                emit(ComposeNewsResult.DefaultRecipientLoaded(default.isSingleRecipient))
                // The default is put in only when the draft has no recipient, so one already
                // chosen or loaded from the server is kept. LoadNewsDone is emitted either way.
                emit(updateNews(action.newsEid) { news ->
                    if (news.recipients.isEmpty() && default.recipient != null) news.copy(recipients = listOf(default.recipient)) else news
                })
            }

            ComposeNewsAction.OpenDateTimePicker -> emit(ComposeNewsResult.OpenDateTimePicker)
            is ComposeNewsAction.PublishDateSelected -> emit(updateNews(action.newsEid) {
                // The picked local time is read in the device's zone. For example, 10:00 picked on
                // a device at UTC+2 is stored as 10:00+02:00.
                it.copy(publishAt = action.selectedDate.atZone(ZoneId.systemDefault()))
            })

            is ComposeNewsAction.LoadRecipient -> {
                val recipient = loadRecipientUseCase.load(action.recipientEid)
                // Replaces any recipients with just this one; RecipientLoadedByEid follows the
                // draft update.
                emit(updateNews(action.newsEid) { it.copy(recipients = listOf(recipient)) })
                emit(ComposeNewsResult.RecipientLoadedByEid)
            }

            is ComposeNewsAction.SaveHeaderBackground -> emit(updateNews(action.newsEid) {
                it.copy(headerBackgroundEid = action.headerBackgroundEid)
            })

            ComposeNewsAction.OpenRecipientList -> emit(ComposeNewsResult.OpenRecipientList)
            is ComposeNewsAction.RemoveRecipient -> {
                // Clears every recipient, then signals RecipientRemoved after the updated draft.
                emit(updateNews(action.newsEid) { it.copy(recipients = emptyList()) })
                emit(ComposeNewsResult.RecipientRemoved)
            }

            is ComposeNewsAction.IsAcknowledgeableChanged -> emit(updateNews(action.newsEid) {
                it.copy(isAcknowledgeable = action.isAcknowledgeable)
            })
            is ComposeNewsAction.AllowCommentAndReactionChanged -> emit(updateNews(action.newsEid) {
                // One switch sets both flags to the same value.
                it.copy(allowComments = action.isAllowed, allowReactions = action.isAllowed)
            })
            is ComposeNewsAction.AllowCommentChanged -> emit(updateNews(action.newsEid) { it.copy(allowComments = action.isAllowed) })
            is ComposeNewsAction.AllowReactionChanged -> emit(updateNews(action.newsEid) { it.copy(allowReactions = action.isAllowed) })
            is ComposeNewsAction.BackPressed -> emit(ComposeNewsResult.ShowDiscardMessageDialog(hasContent(draft(action.newsEid))))
            is ComposeNewsAction.TitleTextChanged -> emit(updateNews(action.newsEid) { it.copy(title = action.text) })
            is ComposeNewsAction.BodyTextChanged -> emit(updateNews(action.newsEid) { it.copy(htmlBody = action.html) })
            is ComposeNewsAction.SetLoseFormattingAcknowledged -> emit(updateNews(action.newsEid) {
                it.copy(loseFormattingAcknowledged = action.isAcknowledged)
            })

            is ComposeNewsAction.ToggleAttachMenuVisibility -> emit(ComposeNewsResult.ToggleAttachMenuVisibility(action.isVisible))
            is ComposeNewsAction.AttachMediaClicked -> {
                emit(ComposeNewsResult.HideKeyboard)
                // entries lists every AttachmentOption, so the news composer always offers all of
                // them.
                emit(ComposeNewsResult.ShowAttachmentOptions(AttachmentOption.entries.toSet()))
            }

            is ComposeNewsAction.DeleteAttachment -> emit(updateNews(action.newsEid) { news ->
                news.copy(attachments = news.attachments.filterNot { it.eid == action.attachmentId })
            })

            is ComposeNewsAction.SendClicked -> {
                // Emitted before the network call so the screen can show progress.
                emit(ComposeNewsResult.SendStarted)
                emit(
                    try {
                        // draft() falls back to a new draft with only the eid. The stored draft is
                        // deleted only after publish returns, so a failed send keeps it.
                        composeNewsUseCase.publish(draft(action.newsEid), action.schedule)
                        composeNewsRepository.deleteDraft(action.newsEid)
                        ComposeNewsResult.SendFinished
                    } catch (e: Exception) {
                        // As with recipient groups, cancellation is rethrown, and other errors
                        // become SendFailed.
                        if (e is CancellationException) throw e
                        ComposeNewsResult.SendFailed(e)
                    }
                )
            }
        }
    }

    /**
     * The draft kept here, unless the cache is skipped; else the published news item from the
     * server, or a new empty draft when the server does not know the eid.
     */
    private suspend fun loadNews(newsEid: String, skipCache: Boolean): ComposeNewsModel =
        composeNewsRepository.getDraft(newsEid).takeUnless { skipCache } ?: try {
            // takeUnless drops a stored draft when skipCache is true. Only a NOT_FOUND answer
            // becomes a new draft; other API errors and non-API exceptions propagate to process.
            toDraft(loadMessageUseCase.load(newsEid))
        } catch (e: ApiError) {
            if (e.code != ApiError.Code.NOT_FOUND) throw e
            ComposeNewsModel(newsEid)
        }

    /**
     * Copies a published item into an editable draft. A missing restrictionState counts as nothing
     * disabled, so comments and reactions start allowed, and only an explicit true turns one off.
     * Constructor parameters not passed here take their defaults.
     */
    private fun toDraft(news: TimelineMessageModel) = ComposeNewsModel(
        eid = news.eid,
        title = news.title,
        htmlBody = news.body,
        recipients = news.recipients,
        attachments = news.attachments,
        publishAt = news.publishAt,
        allowComments = news.restrictionState?.isCommentDisabled != true,
        allowReactions = news.restrictionState?.isReactionDisabled != true,
    )

    /**
     * The new draft made here when none is stored is not saved.
     */
    private fun draft(newsEid: String) = composeNewsRepository.getDraft(newsEid) ?: ComposeNewsModel(newsEid)

    /**
     * Reports the draft returned by updateDraft, so the screen sees the same value that was
     * stored.
     */
    private suspend fun updateNews(newsEid: String, transform: (ComposeNewsModel) -> ComposeNewsModel): Result =
        loadNewsDone(composeNewsRepository.updateDraft(newsEid, transform))

    /**
     * Reads the feature toggles on every call, so each LoadNewsDone carries the current
     * duplicateNews value.
     */
    private suspend fun loadNewsDone(news: ComposeNewsModel) =
        ComposeNewsResult.LoadNewsDone(news, featureToggleRepositoryCo.getFeatureToggles().duplicateNews)

    // Anything the user wrote or added; a recipient alone may have been set for them.
    private fun hasContent(news: ComposeNewsModel) = !news.title.isNullOrBlank() || !news.htmlBody.isNullOrBlank() ||
        news.attachments.isNotEmpty() || news.uploads.isNotEmpty() || news.headerBackgroundEid != null
}
