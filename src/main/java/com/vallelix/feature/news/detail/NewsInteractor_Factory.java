/*
 * Builds NewsInteractor instances for Dagger from twelve stored providers. Construction only
 * records the providers; get resolves all twelve at once and passes them by position to
 * newInstance, the only call to the interactor's constructor here. Both create overloads end in
 * the same constructor, and the javax.inject one first wraps each provider with
 * Providers.asDaggerProvider. Adding or removing a dependency means changing the fields, the
 * constructor, get, both create methods and newInstance together, with the same order in every one
 * of them.
 */
package com.vallelix.feature.news.detail;

import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository;
import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.usecase.AcknowledgeNewsReadUseCase;
import com.vallelix.usecase.LoadMessageUseCase;
import com.vallelix.usecase.LoadMessageWithTranslationUseCase;
import com.vallelix.usecase.MarkMessageReadUseCaseRx;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyInteractorDelegateCo;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NewsInteractor_Factory implements Provider<NewsInteractor> {
  /**
   * The twelve provider fields follow the order of newInstance's parameters, which is also the
   * order in which get reads them.
   */
  private final Provider<MessageRepository> messageRepositoryProvider;

  /**
   * This field is named loadMessageTranslationUseCaseProvider, but it feeds the
   * loadMessageWithTranslationUseCase parameter of newInstance; fields and parameters are paired
   * by position, not by name.
   */
  private final Provider<LoadMessageWithTranslationUseCase> loadMessageTranslationUseCaseProvider;

  private final Provider<LoadMessageUseCase> loadMessageUseCaseProvider;

  /**
   * Supplies the MarkMessageReadUseCaseRx that newInstance receives under the name
   * markMessageReadUseCase.
   */
  private final Provider<MarkMessageReadUseCaseRx> markMessageReadUseCaseProvider;

  private final Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider;

  private final Provider<HtmlBodyInteractorDelegateCo> htmlBodyInteractorDelegateProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  private final Provider<AcknowledgeNewsReadUseCase> acknowledgeNewsReadUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Feeds the parameter that newInstance calls networkRepository; as with the others, the match is
   * by position.
   */
  private final Provider<NetworkRepositoryCo> networkRepositoryCoProvider;

  private final Provider<PronounsRepository> pronounsRepositoryProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  /**
   * Only assigns the fields and calls no provider, so any failure to supply a dependency surfaces
   * when get runs, not here.
   */
  public NewsInteractor_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<LoadMessageWithTranslationUseCase> loadMessageTranslationUseCaseProvider,
      Provider<LoadMessageUseCase> loadMessageUseCaseProvider,
      Provider<MarkMessageReadUseCaseRx> markMessageReadUseCaseProvider,
      Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider,
      Provider<HtmlBodyInteractorDelegateCo> htmlBodyInteractorDelegateProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<AcknowledgeNewsReadUseCase> acknowledgeNewsReadUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      Provider<PronounsRepository> pronounsRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.loadMessageTranslationUseCaseProvider = loadMessageTranslationUseCaseProvider;
    this.loadMessageUseCaseProvider = loadMessageUseCaseProvider;
    this.markMessageReadUseCaseProvider = markMessageReadUseCaseProvider;
    this.messageActionsInteractorDelegateProvider = messageActionsInteractorDelegateProvider;
    this.htmlBodyInteractorDelegateProvider = htmlBodyInteractorDelegateProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.acknowledgeNewsReadUseCaseProvider = acknowledgeNewsReadUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.networkRepositoryCoProvider = networkRepositoryCoProvider;
    this.pronounsRepositoryProvider = pronounsRepositoryProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  @Override
  public NewsInteractor get() {
    // Calls every provider exactly once per invocation, from messageRepositoryProvider to
    // sharedStorageUtilsProvider, because Java evaluates arguments left to right. Each call builds
    // a fresh NewsInteractor. If any provider throws, the providers after it are not called and no
    // interactor is made.
    return newInstance(messageRepositoryProvider.get(), loadMessageTranslationUseCaseProvider.get(), loadMessageUseCaseProvider.get(), markMessageReadUseCaseProvider.get(), messageActionsInteractorDelegateProvider.get(), htmlBodyInteractorDelegateProvider.get(), featureToggleRepositoryProvider.get(), acknowledgeNewsReadUseCaseProvider.get(), userRepositoryProvider.get(), networkRepositoryCoProvider.get(), pronounsRepositoryProvider.get(), sharedStorageUtilsProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider so it fits the
   * dagger.internal.Provider fields. The wrapped providers are passed to the constructor in the
   * same twelve-argument order.
   */
  public static NewsInteractor_Factory create(
      javax.inject.Provider<MessageRepository> messageRepositoryProvider,
      javax.inject.Provider<LoadMessageWithTranslationUseCase> loadMessageTranslationUseCaseProvider,
      javax.inject.Provider<LoadMessageUseCase> loadMessageUseCaseProvider,
      javax.inject.Provider<MarkMessageReadUseCaseRx> markMessageReadUseCaseProvider,
      javax.inject.Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider,
      javax.inject.Provider<HtmlBodyInteractorDelegateCo> htmlBodyInteractorDelegateProvider,
      javax.inject.Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      javax.inject.Provider<AcknowledgeNewsReadUseCase> acknowledgeNewsReadUseCaseProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      javax.inject.Provider<PronounsRepository> pronounsRepositoryProvider,
      javax.inject.Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new NewsInteractor_Factory(Providers.asDaggerProvider(messageRepositoryProvider), Providers.asDaggerProvider(loadMessageTranslationUseCaseProvider), Providers.asDaggerProvider(loadMessageUseCaseProvider), Providers.asDaggerProvider(markMessageReadUseCaseProvider), Providers.asDaggerProvider(messageActionsInteractorDelegateProvider), Providers.asDaggerProvider(htmlBodyInteractorDelegateProvider), Providers.asDaggerProvider(featureToggleRepositoryProvider), Providers.asDaggerProvider(acknowledgeNewsReadUseCaseProvider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(networkRepositoryCoProvider), Providers.asDaggerProvider(pronounsRepositoryProvider), Providers.asDaggerProvider(sharedStorageUtilsProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal providers; it passes them to the
   * constructor unchanged, with no wrapping.
   */
  public static NewsInteractor_Factory create(Provider<MessageRepository> messageRepositoryProvider,
      Provider<LoadMessageWithTranslationUseCase> loadMessageTranslationUseCaseProvider,
      Provider<LoadMessageUseCase> loadMessageUseCaseProvider,
      Provider<MarkMessageReadUseCaseRx> markMessageReadUseCaseProvider,
      Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider,
      Provider<HtmlBodyInteractorDelegateCo> htmlBodyInteractorDelegateProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<AcknowledgeNewsReadUseCase> acknowledgeNewsReadUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      Provider<PronounsRepository> pronounsRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new NewsInteractor_Factory(messageRepositoryProvider, loadMessageTranslationUseCaseProvider, loadMessageUseCaseProvider, markMessageReadUseCaseProvider, messageActionsInteractorDelegateProvider, htmlBodyInteractorDelegateProvider, featureToggleRepositoryProvider, acknowledgeNewsReadUseCaseProvider, userRepositoryProvider, networkRepositoryCoProvider, pronounsRepositoryProvider, sharedStorageUtilsProvider);
  }

  /**
   * Builds the interactor directly from resolved values, bypassing the providers. The parameter
   * list mirrors NewsInteractor's constructor one for one, so a change to that constructor has to
   * be copied here in the same order.
   */
  public static NewsInteractor newInstance(MessageRepository messageRepository,
      LoadMessageWithTranslationUseCase loadMessageWithTranslationUseCase,
      LoadMessageUseCase loadMessageUseCase, MarkMessageReadUseCaseRx markMessageReadUseCase,
      MessageActionsInteractorDelegate messageActionsInteractorDelegate,
      HtmlBodyInteractorDelegateCo htmlBodyInteractorDelegate,
      FeatureToggleRepositoryCo featureToggleRepository,
      AcknowledgeNewsReadUseCase acknowledgeNewsReadUseCase, UserRepository userRepository,
      NetworkRepositoryCo networkRepository, PronounsRepository pronounsRepository,
      SharedStorageUtils sharedStorageUtils) {
    return new NewsInteractor(messageRepository, loadMessageWithTranslationUseCase, loadMessageUseCase, markMessageReadUseCase, messageActionsInteractorDelegate, htmlBodyInteractorDelegate, featureToggleRepository, acknowledgeNewsReadUseCase, userRepository, networkRepository, pronounsRepository, sharedStorageUtils);
  }
}
