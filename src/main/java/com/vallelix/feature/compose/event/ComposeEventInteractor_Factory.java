/*
 * Builds ComposeEventInteractor instances for Dagger from eleven dependency providers kept in
 * final fields. Either create overload stores the providers, wrapping javax.inject ones into
 * Dagger's own Provider type. get() then asks each provider for one value and hands the values
 * positionally to newInstance, which calls the interactor's constructor. Nothing is cached here,
 * so each get() returns a new interactor, and whether its dependencies are shared is left to the
 * scoping of each provider. newInstance can also be called directly with ready values, skipping
 * the providers entirely.
 */
package com.vallelix.feature.compose.event;

import com.vallelix.feature.header.CoverImageInteractor;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.event.ComposeEventRepository;
import com.vallelix.usecase.CreateEventUsecase;
import com.vallelix.usecase.EditEventUsecase;
import com.vallelix.usecase.InitRecipientGroupsUseCase;
import com.vallelix.usecase.LoadDefaultRecipientUseCase;
import com.vallelix.usecase.LoadRecipientUseCase;
import com.vallelix.util.Logger;

import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ComposeEventInteractor_Factory implements Provider<ComposeEventInteractor> {
  /**
   * Supplies the first constructor argument. Every provider field is final and set once in the
   * constructor, so the set of dependencies is fixed for the factory's lifetime.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoverImageInteractor> coverImageInteractorProvider;

  private final Provider<InitRecipientGroupsUseCase> initRecipientGroupsUseCaseProvider;

  private final Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider;

  private final Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider;

  private final Provider<ComposeEventRepository> composeEventRepositoryProvider;

  private final Provider<CreateEventUsecase> createEventUsecaseProvider;

  private final Provider<EditEventUsecase> editEventUsecaseProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Supplies the coroutine dispatcher that becomes the interactor's last argument. Which
   * dispatcher arrives is decided by the binding that feeds this provider, not here.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Takes providers in the same order as newInstance and the interactor constructor. Adding or
   * removing a dependency means changing this signature, both create overloads, get() and
   * newInstance together, or the arguments stop lining up.
   */
  public ComposeEventInteractor_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoverImageInteractor> coverImageInteractorProvider,
      Provider<InitRecipientGroupsUseCase> initRecipientGroupsUseCaseProvider,
      Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider,
      Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider,
      Provider<ComposeEventRepository> composeEventRepositoryProvider,
      Provider<CreateEventUsecase> createEventUsecaseProvider,
      Provider<EditEventUsecase> editEventUsecaseProvider, Provider<IDBHandler> dbHandlerProvider,
      Provider<Logger> loggerProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.coverImageInteractorProvider = coverImageInteractorProvider;
    this.initRecipientGroupsUseCaseProvider = initRecipientGroupsUseCaseProvider;
    this.loadDefaultRecipientUseCaseProvider = loadDefaultRecipientUseCaseProvider;
    this.loadRecipientUseCaseProvider = loadRecipientUseCaseProvider;
    this.composeEventRepositoryProvider = composeEventRepositoryProvider;
    this.createEventUsecaseProvider = createEventUsecaseProvider;
    this.editEventUsecaseProvider = editEventUsecaseProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.loggerProvider = loggerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ComposeEventInteractor get() {
    // Java evaluates arguments left to right, so the eleven get() calls run in order from
    // userRepositoryProvider to ioDispatcherProvider. If one of them throws, the later providers
    // are never asked and no interactor is built.
    return newInstance(userRepositoryProvider.get(), coverImageInteractorProvider.get(), initRecipientGroupsUseCaseProvider.get(), loadDefaultRecipientUseCaseProvider.get(), loadRecipientUseCaseProvider.get(), composeEventRepositoryProvider.get(), createEventUsecaseProvider.get(), editEventUsecaseProvider.get(), dbHandlerProvider.get(), loggerProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Accepts plain javax.inject providers and wraps each one with Providers.asDaggerProvider, so
   * the fields can keep a single Provider type. Apart from that wrapping it works like the other
   * create.
   */
  public static ComposeEventInteractor_Factory create(
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<CoverImageInteractor> coverImageInteractorProvider,
      javax.inject.Provider<InitRecipientGroupsUseCase> initRecipientGroupsUseCaseProvider,
      javax.inject.Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider,
      javax.inject.Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider,
      javax.inject.Provider<ComposeEventRepository> composeEventRepositoryProvider,
      javax.inject.Provider<CreateEventUsecase> createEventUsecaseProvider,
      javax.inject.Provider<EditEventUsecase> editEventUsecaseProvider,
      javax.inject.Provider<IDBHandler> dbHandlerProvider,
      javax.inject.Provider<Logger> loggerProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ComposeEventInteractor_Factory(Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(coverImageInteractorProvider), Providers.asDaggerProvider(initRecipientGroupsUseCaseProvider), Providers.asDaggerProvider(loadDefaultRecipientUseCaseProvider), Providers.asDaggerProvider(loadRecipientUseCaseProvider), Providers.asDaggerProvider(composeEventRepositoryProvider), Providers.asDaggerProvider(createEventUsecaseProvider), Providers.asDaggerProvider(editEventUsecaseProvider), Providers.asDaggerProvider(dbHandlerProvider), Providers.asDaggerProvider(loggerProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * Takes Dagger providers as they are and passes them straight to the constructor without
   * wrapping.
   */
  public static ComposeEventInteractor_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoverImageInteractor> coverImageInteractorProvider,
      Provider<InitRecipientGroupsUseCase> initRecipientGroupsUseCaseProvider,
      Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider,
      Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider,
      Provider<ComposeEventRepository> composeEventRepositoryProvider,
      Provider<CreateEventUsecase> createEventUsecaseProvider,
      Provider<EditEventUsecase> editEventUsecaseProvider, Provider<IDBHandler> dbHandlerProvider,
      Provider<Logger> loggerProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ComposeEventInteractor_Factory(userRepositoryProvider, coverImageInteractorProvider, initRecipientGroupsUseCaseProvider, loadDefaultRecipientUseCaseProvider, loadRecipientUseCaseProvider, composeEventRepositoryProvider, createEventUsecaseProvider, editEventUsecaseProvider, dbHandlerProvider, loggerProvider, ioDispatcherProvider);
  }

  /**
   * Does no lookup or checking of its own and forwards the values unchanged. The argument order
   * must therefore match ComposeEventInteractor's constructor exactly; for example, dbHandler goes
   * ninth, logger tenth and ioDispatcher eleventh.
   */
  public static ComposeEventInteractor newInstance(UserRepository userRepository,
      CoverImageInteractor coverImageInteractor,
      InitRecipientGroupsUseCase initRecipientGroupsUseCase,
      LoadDefaultRecipientUseCase loadDefaultRecipientUseCase,
      LoadRecipientUseCase loadRecipientUseCase,
      ComposeEventRepository composeEventRepository, CreateEventUsecase createEventUsecase,
      EditEventUsecase editEventUsecase, IDBHandler dbHandler, Logger logger,
      CoroutineDispatcher ioDispatcher) {
    return new ComposeEventInteractor(userRepository, coverImageInteractor, initRecipientGroupsUseCase, loadDefaultRecipientUseCase, loadRecipientUseCase, composeEventRepository, createEventUsecase, editEventUsecase, dbHandler, logger, ioDispatcher);
  }
}
