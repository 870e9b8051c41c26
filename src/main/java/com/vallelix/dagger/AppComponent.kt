/*
 * Wires the app by hand over the generated factories. Properties made at construction are shared
 * by everything built from this component. Each function builds a fresh graph on every call: a
 * view model function calls its interactor function, and that calls the use case functions. All of
 * them draw on the same backend, repositories, mappers and logger. Activities that use field
 * injection go through the inject overloads, which give them providers over the shared instances.
 * Two components would hold two backends and two sets of repositories that share nothing.
 */
package com.vallelix.dagger

import android.content.Context
import androidx.core.content.ContextCompat
import com.vallelix.api.backend.InMemoryBackend
import com.vallelix.feature.compose.composerbar.ComposerBarViewModelDelegate
import com.vallelix.feature.compose.event.ComposeEventActivity
import com.vallelix.feature.compose.event.ComposeEventActivity_MembersInjector
import com.vallelix.feature.compose.event.ComposeEventInteractor_Factory
import com.vallelix.feature.compose.event.ComposeEventViewModel_Factory
import com.vallelix.feature.compose.message.ComposeMessageInteractor
import com.vallelix.feature.compose.message.ComposeMessageViewModel_Factory
import com.vallelix.feature.compose.news.ComposeNewsInteractor_Factory
import com.vallelix.feature.compose.news.ComposeNewsViewModel
import com.vallelix.feature.compose.poll.ComposePollInteractor_Factory
import com.vallelix.feature.compose.poll.ComposePollViewModel_Factory
import com.vallelix.feature.conversations.ConversationUiMapper
import com.vallelix.feature.conversations.list.ConversationsListInteractor
import com.vallelix.feature.conversations.list.ConversationsListViewModel_Factory
import com.vallelix.feature.event.detail.EventDetailActivity
import com.vallelix.feature.event.detail.EventDetailActivity_MembersInjector
import com.vallelix.feature.event.detail.EventDetailViewModel_Factory
import com.vallelix.feature.event.detail.EventInteractor_Factory
import com.vallelix.feature.event.usecase.LoadEventUseCase
import com.vallelix.feature.header.CoverImageInteractor
import com.vallelix.feature.news.detail.NewsDetailViewModel_Factory
import com.vallelix.feature.news.detail.NewsInteractor_Factory
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository
import com.vallelix.feature.uploads.UploadsInteractorDelegate
import com.vallelix.feature.uploads.UploadsViewModelDelegate
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.MessageRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.device.DeviceRepository
import com.vallelix.storage.repository.event.ComposeEventRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.storage.repository.news.ComposeNewsRepository
import com.vallelix.storage.repository.poll.AnswersRepository
import com.vallelix.storage.repository.poll.ComposePollRepository
import com.vallelix.storage.repository.poll.PollRepository
import com.vallelix.ui.models.mappers.AttachmentUiMappers
import com.vallelix.ui.models.mappers.CommonMappers
import com.vallelix.ui.models.mappers.TimelineUiMessageMappers
import com.vallelix.usecase.AcknowledgeNewsReadUseCase
import com.vallelix.usecase.CreateEventUsecase_Factory
import com.vallelix.usecase.CreatePollUseCase
import com.vallelix.usecase.EditEventUsecase
import com.vallelix.usecase.EditPollUseCase
import com.vallelix.usecase.GetComposeOptionsUseCase_Factory
import com.vallelix.usecase.GetNetworkUseCase
import com.vallelix.usecase.GetUserUseCase
import com.vallelix.usecase.GetUserUseCaseCo
import com.vallelix.usecase.InitRecipientGroupsUseCase
import com.vallelix.usecase.LoadDefaultRecipientUseCase_Factory
import com.vallelix.usecase.LoadMessageUseCase
import com.vallelix.usecase.LoadMessageWithTranslationUseCase
import com.vallelix.usecase.LoadRecipientUseCase
import com.vallelix.usecase.MarkMessageReadUseCaseRx
import com.vallelix.usecase.StringProvider
import com.vallelix.usecase.ToggledGetComposeOptionsUseCase_Factory
import com.vallelix.usecase.UpdateDeviceUseCase
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.model.DeviceToNotificationSettingMapper
import com.vallelix.usecase.news.ComposeNewsUseCase
import com.vallelix.util.BuildConfigWrapper
import com.vallelix.util.Logger
import com.vallelix.util.NetworkUrlFactory
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.delegates.composer.ComposeHeaderImageViewModelDelegate
import com.vallelix.viewmodel.delegates.event.EventActionsInteractorDelegate
import com.vallelix.viewmodel.delegates.event.EventActionsViewModelDelegate
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyInteractorDelegateCo
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyViewModelDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate
import io.noties.markwon.Markwon
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Builds the app's objects through their Dagger factories and injects the activities. The server
 * is the InMemoryBackend stand-in. Repositories and the other shared parts are one per component;
 * view models, interactors and use cases are new on every call.
 */
class AppComponent(private val context: Context, private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO) {
    /**
     * There is one backend object, and it is passed wherever a service is needed.
     * ComposeMessageInteractor receives it three times, as its message, link metadata and user
     * service.
     */
    val backend = InMemoryBackend()
    private val logger = Logger()
    /**
     * This one instance reaches ComposeEventActivity, the compose interactors and the event and
     * news interactors.
     */
    val sharedStorageUtils = SharedStorageUtils(context)
    /**
     * Properties initialise from top to bottom, so each must stay below what it reads. This one
     * and getUserUseCaseCo read backend and sharedStorageUtils, and attachmentUiMappers reads
     * commonMappers. Moved above their inputs, they would receive null.
     */
    val featureToggleRepositoryCo = FeatureToggleRepositoryCo(backend, context)
    private val composeNewsRepository = ComposeNewsRepository()
    private val commonMappers = CommonMappers()
    private val attachmentUiMappers = AttachmentUiMappers(commonMappers)
    /**
     * A single Markwon instance is shared by the message composer view model and the event detail
     * screen.
     */
    private val markwon = Markwon.create(context)
    private val stringProvider = StringProvider(context)
    /**
     * This Rx scheduler serves the Rx use cases; coroutine code uses ioDispatcher instead.
     */
    private val ioScheduler = Schedulers.io()
    /**
     * Shared by the recipient, compose options and message composer graphs. The GetUserUseCase
     * that loadDefaultRecipientUseCase takes is a separate object, new on each call.
     */
    private val getUserUseCaseCo = GetUserUseCaseCo(backend, sharedStorageUtils)
    private val getNetworkUseCase = GetNetworkUseCase(backend)
    /**
     * Shared by the event composer, the news detail screen and both compose options use cases.
     */
    private val userRepository = UserRepository()
    /**
     * Shared by the poll composer and the event and news detail interactors.
     */
    private val networkRepositoryCo = NetworkRepositoryCo()
    private val pronounsRepository = PronounsRepository()
    /**
     * Shared by the event and news detail interactors.
     */
    private val messageRepository = MessageRepository()

    /**
     * Each call makes its own DeviceRepository, unlike the shared repositories above.
     */
    fun updateDeviceUseCase() =
        UpdateDeviceUseCase(DeviceRepository(backend, context), DeviceToNotificationSettingMapper(), BuildConfigWrapper(context), logger)

    /**
     * Public, and also called by each compose interactor, so each one gets its own instance.
     */
    fun loadDefaultRecipientUseCase() = LoadDefaultRecipientUseCase_Factory.newInstance(
        backend, getNetworkUseCase, GetUserUseCase(), getUserUseCaseCo, ioScheduler,
    )

    private fun initRecipientGroupsUseCase() = InitRecipientGroupsUseCase(backend, getUserUseCaseCo)

    /**
     * Each call gets a fresh cover image interactor, uploads delegate and recipient use cases, but
     * every news composer built here shares the one composeNewsRepository.
     */
    fun composeNewsInteractor() = ComposeNewsInteractor_Factory.newInstance(
        initRecipientGroupsUseCase(), loadDefaultRecipientUseCase(), composeNewsRepository, featureToggleRepositoryCo,
        ComposeNewsUseCase(backend), coverImageInteractor(), UploadsInteractorDelegate(backend, context),
        LoadRecipientUseCase(backend), LoadMessageUseCase(backend), logger, sharedStorageUtils, ioDispatcher,
    )

    /**
     * Built with its constructor rather than a generated factory. The header image and uploads
     * delegates are new for each view model.
     */
    fun composeNewsViewModel() = ComposeNewsViewModel(
        composeNewsInteractor(), ComposeHeaderImageViewModelDelegate.Imp(), UploadsViewModelDelegate.Impl(),
        attachmentUiMappers, logger, commonMappers,
    )

    /**
     * Receives a scheduler over the main thread's executor plus the computation scheduler. The
     * composer bar Impl holds a mutable postAction, so a new one for each view model keeps one
     * view model's callback from replacing another's.
     */
    fun composeMessageViewModel() = ComposeMessageViewModel_Factory.newInstance(
        ComposeMessageInteractor(backend, backend, backend, getUserUseCaseCo, UploadsInteractorDelegate(backend, context), logger, ioDispatcher),
        Schedulers.from(ContextCompat.getMainExecutor(context)), Schedulers.computation(),
        commonMappers, stringProvider, attachmentUiMappers, markwon, NetworkUrlFactory(getNetworkUseCase), logger,
        UploadsViewModelDelegate.Impl(), ComposerBarViewModelDelegate.Impl(),
    )

    /**
     * New on each call, so the news and event composers never share one.
     */
    private fun coverImageInteractor() = CoverImageInteractor(backend, context)

    /**
     * The IDBHandler is an anonymous object with no body, which compiles only because that
     * interface declares no abstract members. The ComposeEventRepository made here is a different
     * instance from the one createEventUsecase makes.
     */
    private fun composeEventInteractor() = ComposeEventInteractor_Factory.newInstance(
        userRepository, coverImageInteractor(), initRecipientGroupsUseCase(), loadDefaultRecipientUseCase(),
        LoadRecipientUseCase(backend), ComposeEventRepository(), createEventUsecase(), EditEventUsecase(),
        object : IDBHandler {}, logger, ioDispatcher,
    )

    fun composeEventViewModel() =
        ComposeEventViewModel_Factory.newInstance(composeEventInteractor(), logger, ComposeHeaderImageViewModelDelegate.Imp())

    /**
     * The answers, compose poll and poll repositories are new on each call, so each poll composer
     * has its own. The network repository is the shared one.
     */
    private fun composePollInteractor() = ComposePollInteractor_Factory.newInstance(
        LoadRecipientUseCase(backend), loadDefaultRecipientUseCase(), AnswersRepository(), ComposePollRepository(),
        PollRepository(), initRecipientGroupsUseCase(), CreatePollUseCase(), EditPollUseCase(), networkRepositoryCo, ioDispatcher,
    )

    fun composePollViewModel() = ComposePollViewModel_Factory.newInstance(composePollInteractor())

    /**
     * Takes no shared parts; both of its arguments are new on each call.
     */
    fun conversationsListViewModel() =
        ConversationsListViewModel_Factory.newInstance(ConversationsListInteractor(), ConversationUiMapper())

    /**
     * Uses the same shared repositories as newsInteractor. It loads the event through
     * LoadEventUseCase and adds the event actions delegate.
     */
    private fun eventInteractor() = EventInteractor_Factory.newInstance(
        messageRepository, LoadMessageWithTranslationUseCase(), LoadEventUseCase(), MarkMessageReadUseCaseRx(),
        MessageActionsInteractorDelegate(), HtmlBodyInteractorDelegateCo(), EventActionsInteractorDelegate(),
        featureToggleRepositoryCo, networkRepositoryCo, pronounsRepository, sharedStorageUtils,
    )

    fun eventDetailViewModel() = EventDetailViewModel_Factory.newInstance(
        eventInteractor(), TimelineUiMessageMappers(), logger, MessageActionsViewModelDelegate.Impl(),
        HtmlBodyViewModelDelegate.Impl(), EventActionsViewModelDelegate.Impl(),
    )

    /**
     * Unlike eventInteractor, it loads messages through the backend and also takes the user
     * repository and the news acknowledgement use case.
     */
    private fun newsInteractor() = NewsInteractor_Factory.newInstance(
        messageRepository, LoadMessageWithTranslationUseCase(), LoadMessageUseCase(backend), MarkMessageReadUseCaseRx(),
        MessageActionsInteractorDelegate(), HtmlBodyInteractorDelegateCo(), featureToggleRepositoryCo,
        AcknowledgeNewsReadUseCase(), userRepository, networkRepositoryCo, pronounsRepository, sharedStorageUtils,
    )

    fun newsDetailViewModel() = NewsDetailViewModel_Factory.newInstance(
        newsInteractor(), TimelineUiMessageMappers(), logger, MessageActionsViewModelDelegate.Impl(), HtmlBodyViewModelDelegate.Impl(),
    )

    /**
     * Public, and also called by composeEventInteractor. Each call makes its own
     * ComposeEventRepository.
     */
    fun createEventUsecase() = CreateEventUsecase_Factory.newInstance(backend, ComposeEventRepository(), featureToggleRepositoryCo)

    /**
     * Gets compose options through the recipient use cases. The toggled variant below takes the
     * backend and the IO scheduler instead.
     */
    fun getComposeOptionsUseCase() = GetComposeOptionsUseCase_Factory.newInstance(
        initRecipientGroupsUseCase(), LoadRecipientUseCase(backend), userRepository, getNetworkUseCase, getUserUseCaseCo,
    )

    fun toggledGetComposeOptionsUseCase() = ToggledGetComposeOptionsUseCase_Factory.newInstance(
        backend, userRepository, getUserUseCaseCo, getNetworkUseCase, ioScheduler,
    )

    /**
     * Fills the activity's SharedStorageUtils field with this component's single instance.
     */
    fun inject(activity: ComposeEventActivity) =
        ComposeEventActivity_MembersInjector.create(Provider { sharedStorageUtils }).injectMembers(activity)

    /**
     * The analytics provider builds a new AnalyticsWrapper on each get; the other three return
     * this component's shared instances.
     */
    fun inject(activity: EventDetailActivity) = EventDetailActivity_MembersInjector.create(
        Provider { stringProvider }, Provider { AnalyticsWrapper() }, Provider { markwon }, Provider { featureToggleRepositoryCo },
    ).injectMembers(activity)
}
