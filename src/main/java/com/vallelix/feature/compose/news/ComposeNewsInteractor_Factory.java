/*
 * Builds ComposeNewsInteractor objects for Dagger from twelve dependency providers, one per
 * constructor argument of the interactor. The constructor and both create overloads only store the
 * providers, so nothing is resolved until get() is called. get() then asks each provider for a
 * value, in the interactor's constructor parameter order, and hands the values to newInstance,
 * which calls that constructor directly. newInstance can also be called on its own with ready-made
 * dependencies, bypassing the providers.
 */
package com.vallelix.feature.compose.news;

import com.vallelix.feature.header.CoverImageInteractor;
import com.vallelix.feature.uploads.UploadsInteractorDelegate;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.news.ComposeNewsRepository;
import com.vallelix.usecase.InitRecipientGroupsUseCase;
import com.vallelix.usecase.LoadDefaultRecipientUseCase;
import com.vallelix.usecase.LoadMessageUseCase;
import com.vallelix.usecase.LoadRecipientUseCase;
import com.vallelix.usecase.news.ComposeNewsUseCase;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implementing the Dagger Provider interface lets this factory itself be handed to any code that
 * takes a Provider of the interactor.
 */
public final class ComposeNewsInteractor_Factory implements Provider<ComposeNewsInteractor> {
  /**
   * Each field holds a provider rather than a value, so the dependency is requested again on every
   * get() call; whether that yields a new or a shared object is up to the provider.
   */
  private final Provider<InitRecipientGroupsUseCase> initRecipientGroupsUseCaseProvider;

  private final Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider;

  private final Provider<ComposeNewsRepository> composeNewsRepositoryProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  private final Provider<ComposeNewsUseCase> composeNewsUseCaseProvider;

  private final Provider<CoverImageInteractor> coverImageInteractorProvider;

  private final Provider<UploadsInteractorDelegate> uploadsInteractorDelegateProvider;

  private final Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider;

  private final Provider<LoadMessageUseCase> loadMessageUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  /**
   * The dispatcher goes to the interactor as its last constructor argument, and this factory
   * passes on whatever CoroutineDispatcher the provider yields without checking it.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Takes the providers in the interactor's parameter order; no argument is null-checked, so a
   * null provider only fails, with a NullPointerException, once get() dereferences it.
   */
  public ComposeNewsInteractor_Factory(
      Provider<InitRecipientGroupsUseCase> initRecipientGroupsUseCaseProvider,
      Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider,
      Provider<ComposeNewsRepository> composeNewsRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<ComposeNewsUseCase> composeNewsUseCaseProvider,
      Provider<CoverImageInteractor> coverImageInteractorProvider,
      Provider<UploadsInteractorDelegate> uploadsInteractorDelegateProvider,
      Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider,
      Provider<LoadMessageUseCase> loadMessageUseCaseProvider, Provider<Logger> loggerProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Only assignments happen here, so building the factory calls no provider and creates no
    // dependency.
    this.initRecipientGroupsUseCaseProvider = initRecipientGroupsUseCaseProvider;
    this.loadDefaultRecipientUseCaseProvider = loadDefaultRecipientUseCaseProvider;
    this.composeNewsRepositoryProvider = composeNewsRepositoryProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
    this.composeNewsUseCaseProvider = composeNewsUseCaseProvider;
    this.coverImageInteractorProvider = coverImageInteractorProvider;
    this.uploadsInteractorDelegateProvider = uploadsInteractorDelegateProvider;
    this.loadRecipientUseCaseProvider = loadRecipientUseCaseProvider;
    this.loadMessageUseCaseProvider = loadMessageUseCaseProvider;
    this.loggerProvider = loggerProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ComposeNewsInteractor get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order,
    // from the recipient-groups use case to the dispatcher; if one throws, the later ones are
    // never called and no interactor is built. Two get() calls yield two separate
    // ComposeNewsInteractor objects, even if every provider returns the same shared instances.
    return newInstance(initRecipientGroupsUseCaseProvider.get(), loadDefaultRecipientUseCaseProvider.get(), composeNewsRepositoryProvider.get(), featureToggleRepositoryCoProvider.get(), composeNewsUseCaseProvider.get(), coverImageInteractorProvider.get(), uploadsInteractorDelegateProvider.get(), loadRecipientUseCaseProvider.get(), loadMessageUseCaseProvider.get(), loggerProvider.get(), sharedStorageUtilsProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Entry point for callers holding javax.inject providers: each of the twelve is wrapped once,
   * here, by Providers.asDaggerProvider so it fits the Dagger-typed fields.
   */
  public static ComposeNewsInteractor_Factory create(
      javax.inject.Provider<InitRecipientGroupsUseCase> initRecipientGroupsUseCaseProvider,
      javax.inject.Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider,
      javax.inject.Provider<ComposeNewsRepository> composeNewsRepositoryProvider,
      javax.inject.Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      javax.inject.Provider<ComposeNewsUseCase> composeNewsUseCaseProvider,
      javax.inject.Provider<CoverImageInteractor> coverImageInteractorProvider,
      javax.inject.Provider<UploadsInteractorDelegate> uploadsInteractorDelegateProvider,
      javax.inject.Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider,
      javax.inject.Provider<LoadMessageUseCase> loadMessageUseCaseProvider,
      javax.inject.Provider<Logger> loggerProvider,
      javax.inject.Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ComposeNewsInteractor_Factory(Providers.asDaggerProvider(initRecipientGroupsUseCaseProvider), Providers.asDaggerProvider(loadDefaultRecipientUseCaseProvider), Providers.asDaggerProvider(composeNewsRepositoryProvider), Providers.asDaggerProvider(featureToggleRepositoryCoProvider), Providers.asDaggerProvider(composeNewsUseCaseProvider), Providers.asDaggerProvider(coverImageInteractorProvider), Providers.asDaggerProvider(uploadsInteractorDelegateProvider), Providers.asDaggerProvider(loadRecipientUseCaseProvider), Providers.asDaggerProvider(loadMessageUseCaseProvider), Providers.asDaggerProvider(loggerProvider), Providers.asDaggerProvider(sharedStorageUtilsProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * Java's overload resolution picks this version when the arguments already have the Dagger
   * provider type, and it stores them as given without wrapping.
   */
  public static ComposeNewsInteractor_Factory create(
      Provider<InitRecipientGroupsUseCase> initRecipientGroupsUseCaseProvider,
      Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider,
      Provider<ComposeNewsRepository> composeNewsRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<ComposeNewsUseCase> composeNewsUseCaseProvider,
      Provider<CoverImageInteractor> coverImageInteractorProvider,
      Provider<UploadsInteractorDelegate> uploadsInteractorDelegateProvider,
      Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider,
      Provider<LoadMessageUseCase> loadMessageUseCaseProvider, Provider<Logger> loggerProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ComposeNewsInteractor_Factory(initRecipientGroupsUseCaseProvider, loadDefaultRecipientUseCaseProvider, composeNewsRepositoryProvider, featureToggleRepositoryCoProvider, composeNewsUseCaseProvider, coverImageInteractorProvider, uploadsInteractorDelegateProvider, loadRecipientUseCaseProvider, loadMessageUseCaseProvider, loggerProvider, sharedStorageUtilsProvider, ioDispatcherProvider);
  }

  /**
   * Constructs the interactor from resolved dependencies with no providers involved; get() funnels
   * through here, so a change to the interactor's constructor must be mirrored in this parameter
   * list and in get().
   */
  public static ComposeNewsInteractor newInstance(
      InitRecipientGroupsUseCase initRecipientGroupsUseCase,
      LoadDefaultRecipientUseCase loadDefaultRecipientUseCase,
      ComposeNewsRepository composeNewsRepository,
      FeatureToggleRepositoryCo featureToggleRepositoryCo, ComposeNewsUseCase composeNewsUseCase,
      CoverImageInteractor coverImageInteractor,
      UploadsInteractorDelegate uploadsInteractorDelegate,
      LoadRecipientUseCase loadRecipientUseCase, LoadMessageUseCase loadMessageUseCase,
      Logger logger, SharedStorageUtils sharedStorageUtils, CoroutineDispatcher ioDispatcher) {
    // Arguments are forwarded in the positions the interactor's constructor declares, with the
    // logger, shared storage utilities and dispatcher last.
    return new ComposeNewsInteractor(initRecipientGroupsUseCase, loadDefaultRecipientUseCase, composeNewsRepository, featureToggleRepositoryCo, composeNewsUseCase, coverImageInteractor, uploadsInteractorDelegate, loadRecipientUseCase, loadMessageUseCase, logger, sharedStorageUtils, ioDispatcher);
  }
}
