/*
 * Creates EventInteractor instances from eleven dependencies: message, pronoun, feature-toggle and
 * network repositories; load, translation and mark-read use cases; three interactor delegates; and
 * SharedStorageUtils. get() resolves each dependency from its stored provider and forwards all of
 * them to newInstance, which calls the EventInteractor constructor in the same order. Nothing is
 * cached, so each get() produces a separate interactor, while sharing of the dependencies
 * themselves depends on how their providers are bound. The two create overloads differ only in
 * whether the incoming providers are javax.inject ones that need adaptation or Dagger ones stored
 * as is.
 */
package com.vallelix.feature.event.detail;

import com.vallelix.feature.event.usecase.LoadEventUseCase;
import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository;
import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.usecase.LoadMessageWithTranslationUseCase;
import com.vallelix.usecase.MarkMessageReadUseCaseRx;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.viewmodel.delegates.event.EventActionsInteractorDelegate;
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyInteractorDelegateCo;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate;

import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EventInteractor_Factory implements Provider<EventInteractor> {
  // All eleven provider fields are final and set once in the constructor, and get() is the only
  // method that reads them.
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<LoadMessageWithTranslationUseCase> loadMessageTranslationUseCaseProvider;

  // Supplies the LoadEventUseCase, which is a different type from the
  // LoadMessageWithTranslationUseCase held just above. Both reach the interactor as separate
  // constructor arguments, third and second respectively.
  private final Provider<LoadEventUseCase> loadMessageUseCaseProvider;

  private final Provider<MarkMessageReadUseCaseRx> markMessageReadUseCaseProvider;

  // These three interactor delegates are separate types from the
  // MessageActionsViewModelDelegate.Impl, HtmlBodyViewModelDelegate.Impl and
  // EventActionsViewModelDelegate.Impl that EventDetailViewModel_Factory in this package supplies
  // to the view model.
  private final Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider;

  private final Provider<HtmlBodyInteractorDelegateCo> htmlBodyInteractorDelegateProvider;

  private final Provider<EventActionsInteractorDelegate> eventActionsInteractorDelegateProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryCoProvider;

  private final Provider<PronounsRepository> pronounsRepositoryProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  // Stores the providers without calling them, so building the factory resolves nothing. A null
  // provider passed here is only noticed when get() dereferences it.
  public EventInteractor_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<LoadMessageWithTranslationUseCase> loadMessageTranslationUseCaseProvider,
      Provider<LoadEventUseCase> loadMessageUseCaseProvider,
      Provider<MarkMessageReadUseCaseRx> markMessageReadUseCaseProvider,
      Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider,
      Provider<HtmlBodyInteractorDelegateCo> htmlBodyInteractorDelegateProvider,
      Provider<EventActionsInteractorDelegate> eventActionsInteractorDelegateProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      Provider<PronounsRepository> pronounsRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.loadMessageTranslationUseCaseProvider = loadMessageTranslationUseCaseProvider;
    this.loadMessageUseCaseProvider = loadMessageUseCaseProvider;
    this.markMessageReadUseCaseProvider = markMessageReadUseCaseProvider;
    this.messageActionsInteractorDelegateProvider = messageActionsInteractorDelegateProvider;
    this.htmlBodyInteractorDelegateProvider = htmlBodyInteractorDelegateProvider;
    this.eventActionsInteractorDelegateProvider = eventActionsInteractorDelegateProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.networkRepositoryCoProvider = networkRepositoryCoProvider;
    this.pronounsRepositoryProvider = pronounsRepositoryProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  @Override
  public EventInteractor get() {
    // Arguments are evaluated left to right, so messageRepositoryProvider is queried first and
    // sharedStorageUtilsProvider last. If any provider throws, the providers after it are never
    // called and no interactor is built.
    return newInstance(messageRepositoryProvider.get(), loadMessageTranslationUseCaseProvider.get(), loadMessageUseCaseProvider.get(), markMessageReadUseCaseProvider.get(), messageActionsInteractorDelegateProvider.get(), htmlBodyInteractorDelegateProvider.get(), eventActionsInteractorDelegateProvider.get(), featureToggleRepositoryProvider.get(), networkRepositoryCoProvider.get(), pronounsRepositoryProvider.get(), sharedStorageUtilsProvider.get());
  }

  public static EventInteractor_Factory create(
      javax.inject.Provider<MessageRepository> messageRepositoryProvider,
      javax.inject.Provider<LoadMessageWithTranslationUseCase> loadMessageTranslationUseCaseProvider,
      javax.inject.Provider<LoadEventUseCase> loadMessageUseCaseProvider,
      javax.inject.Provider<MarkMessageReadUseCaseRx> markMessageReadUseCaseProvider,
      javax.inject.Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider,
      javax.inject.Provider<HtmlBodyInteractorDelegateCo> htmlBodyInteractorDelegateProvider,
      javax.inject.Provider<EventActionsInteractorDelegate> eventActionsInteractorDelegateProvider,
      javax.inject.Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      javax.inject.Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      javax.inject.Provider<PronounsRepository> pronounsRepositoryProvider,
      javax.inject.Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    // Adapts all eleven javax.inject providers with Providers.asDaggerProvider so that a single
    // constructor, typed on Dagger providers, serves both overloads.
    return new EventInteractor_Factory(Providers.asDaggerProvider(messageRepositoryProvider), Providers.asDaggerProvider(loadMessageTranslationUseCaseProvider), Providers.asDaggerProvider(loadMessageUseCaseProvider), Providers.asDaggerProvider(markMessageReadUseCaseProvider), Providers.asDaggerProvider(messageActionsInteractorDelegateProvider), Providers.asDaggerProvider(htmlBodyInteractorDelegateProvider), Providers.asDaggerProvider(eventActionsInteractorDelegateProvider), Providers.asDaggerProvider(featureToggleRepositoryProvider), Providers.asDaggerProvider(networkRepositoryCoProvider), Providers.asDaggerProvider(pronounsRepositoryProvider), Providers.asDaggerProvider(sharedStorageUtilsProvider));
  }

  public static EventInteractor_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<LoadMessageWithTranslationUseCase> loadMessageTranslationUseCaseProvider,
      Provider<LoadEventUseCase> loadMessageUseCaseProvider,
      Provider<MarkMessageReadUseCaseRx> markMessageReadUseCaseProvider,
      Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider,
      Provider<HtmlBodyInteractorDelegateCo> htmlBodyInteractorDelegateProvider,
      Provider<EventActionsInteractorDelegate> eventActionsInteractorDelegateProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      Provider<PronounsRepository> pronounsRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    // Passes the Dagger providers through unchanged, in the same order the constructor declares
    // them.
    return new EventInteractor_Factory(messageRepositoryProvider, loadMessageTranslationUseCaseProvider, loadMessageUseCaseProvider, markMessageReadUseCaseProvider, messageActionsInteractorDelegateProvider, htmlBodyInteractorDelegateProvider, eventActionsInteractorDelegateProvider, featureToggleRepositoryProvider, networkRepositoryCoProvider, pronounsRepositoryProvider, sharedStorageUtilsProvider);
  }

  // Lets code that already holds resolved dependencies build an EventInteractor without any
  // providers or factory instance. The eleven arguments are forwarded to the constructor exactly
  // in the order received, so this parameter list must stay aligned with both get() and the
  // constructor.
  public static EventInteractor newInstance(MessageRepository messageRepository,
      LoadMessageWithTranslationUseCase loadMessageTranslationUseCase,
      LoadEventUseCase loadMessageUseCase, MarkMessageReadUseCaseRx markMessageReadUseCase,
      MessageActionsInteractorDelegate messageActionsInteractorDelegate,
      HtmlBodyInteractorDelegateCo htmlBodyInteractorDelegate,
      EventActionsInteractorDelegate eventActionsInteractorDelegate,
      FeatureToggleRepositoryCo featureToggleRepository, NetworkRepositoryCo networkRepositoryCo,
      PronounsRepository pronounsRepository, SharedStorageUtils sharedStorageUtils) {
    return new EventInteractor(messageRepository, loadMessageTranslationUseCase, loadMessageUseCase, markMessageReadUseCase, messageActionsInteractorDelegate, htmlBodyInteractorDelegate, eventActionsInteractorDelegate, featureToggleRepository, networkRepositoryCo, pronounsRepository, sharedStorageUtils);
  }
}
