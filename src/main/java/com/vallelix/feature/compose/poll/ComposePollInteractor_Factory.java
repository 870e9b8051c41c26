/*
 * Builds ComposePollInteractor objects for Dagger from ten dependency providers covering recipient
 * loading, poll answers, poll storage, create and edit use cases, a network repository and a
 * coroutine dispatcher. The constructor and both create overloads only record the providers. Each
 * get() call resolves all ten in declaration order and passes them positionally to newInstance,
 * which creates a new interactor. ComposePollViewModel_Factory in this package takes a Dagger
 * provider of exactly this interactor type, so an instance of this factory can be passed to it.
 */
package com.vallelix.feature.compose.poll;

import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.storage.repository.poll.AnswersRepository;
import com.vallelix.storage.repository.poll.ComposePollRepository;
import com.vallelix.storage.repository.poll.PollRepository;
import com.vallelix.usecase.CreatePollUseCase;
import com.vallelix.usecase.EditPollUseCase;
import com.vallelix.usecase.InitRecipientGroupsUseCase;
import com.vallelix.usecase.LoadDefaultRecipientUseCase;
import com.vallelix.usecase.LoadRecipientUseCase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ComposePollInteractor_Factory implements Provider<ComposePollInteractor> {
  /**
   * Recipient loading comes first here, unlike the news factory where recipient groups lead; the
   * order follows this interactor's own constructor.
   */
  private final Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider;

  private final Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider;

  /**
   * The field carries a poll prefix, but it is passed to newInstance as the answersRepository
   * argument, the third constructor parameter.
   */
  private final Provider<AnswersRepository> pollAnswersRepositoryProvider;

  private final Provider<ComposePollRepository> composePollRepositoryProvider;

  private final Provider<PollRepository> pollRepositoryProvider;

  private final Provider<InitRecipientGroupsUseCase> initRecipientGroupsUseCaseProvider;

  private final Provider<CreatePollUseCase> createPollUseCaseProvider;

  private final Provider<EditPollUseCase> editPollUseCaseProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryCoProvider;

  /**
   * Supplies the dispatcher given to the interactor as its last argument; whatever dispatcher the
   * provider yields is passed on unchanged.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * No null checks are made; a null provider stays stored and only raises a NullPointerException
   * when get() calls it.
   */
  public ComposePollInteractor_Factory(
      Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider,
      Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider,
      Provider<AnswersRepository> pollAnswersRepositoryProvider,
      Provider<ComposePollRepository> composePollRepositoryProvider,
      Provider<PollRepository> pollRepositoryProvider,
      Provider<InitRecipientGroupsUseCase> initRecipientGroupsUseCaseProvider,
      Provider<CreatePollUseCase> createPollUseCaseProvider,
      Provider<EditPollUseCase> editPollUseCaseProvider,
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.loadRecipientUseCaseProvider = loadRecipientUseCaseProvider;
    this.loadDefaultRecipientUseCaseProvider = loadDefaultRecipientUseCaseProvider;
    this.pollAnswersRepositoryProvider = pollAnswersRepositoryProvider;
    this.composePollRepositoryProvider = composePollRepositoryProvider;
    this.pollRepositoryProvider = pollRepositoryProvider;
    this.initRecipientGroupsUseCaseProvider = initRecipientGroupsUseCaseProvider;
    this.createPollUseCaseProvider = createPollUseCaseProvider;
    this.editPollUseCaseProvider = editPollUseCaseProvider;
    this.networkRepositoryCoProvider = networkRepositoryCoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ComposePollInteractor get() {
    // A get() call makes ten provider requests before the constructor runs; if, for example, the
    // fifth (the poll repository) throws, the sixth to tenth are never requested and no interactor
    // is built.
    return newInstance(loadRecipientUseCaseProvider.get(), loadDefaultRecipientUseCaseProvider.get(), pollAnswersRepositoryProvider.get(), composePollRepositoryProvider.get(), pollRepositoryProvider.get(), initRecipientGroupsUseCaseProvider.get(), createPollUseCaseProvider.get(), editPollUseCaseProvider.get(), networkRepositoryCoProvider.get(), dispatcherProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so it can be stored in the
   * Dagger-typed fields; the ten wrappers are made once here, not on each get().
   */
  public static ComposePollInteractor_Factory create(
      javax.inject.Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider,
      javax.inject.Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider,
      javax.inject.Provider<AnswersRepository> pollAnswersRepositoryProvider,
      javax.inject.Provider<ComposePollRepository> composePollRepositoryProvider,
      javax.inject.Provider<PollRepository> pollRepositoryProvider,
      javax.inject.Provider<InitRecipientGroupsUseCase> initRecipientGroupsUseCaseProvider,
      javax.inject.Provider<CreatePollUseCase> createPollUseCaseProvider,
      javax.inject.Provider<EditPollUseCase> editPollUseCaseProvider,
      javax.inject.Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ComposePollInteractor_Factory(Providers.asDaggerProvider(loadRecipientUseCaseProvider), Providers.asDaggerProvider(loadDefaultRecipientUseCaseProvider), Providers.asDaggerProvider(pollAnswersRepositoryProvider), Providers.asDaggerProvider(composePollRepositoryProvider), Providers.asDaggerProvider(pollRepositoryProvider), Providers.asDaggerProvider(initRecipientGroupsUseCaseProvider), Providers.asDaggerProvider(createPollUseCaseProvider), Providers.asDaggerProvider(editPollUseCaseProvider), Providers.asDaggerProvider(networkRepositoryCoProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Chosen when the arguments already carry the Dagger provider type, so they are stored as given.
   */
  public static ComposePollInteractor_Factory create(
      Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider,
      Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider,
      Provider<AnswersRepository> pollAnswersRepositoryProvider,
      Provider<ComposePollRepository> composePollRepositoryProvider,
      Provider<PollRepository> pollRepositoryProvider,
      Provider<InitRecipientGroupsUseCase> initRecipientGroupsUseCaseProvider,
      Provider<CreatePollUseCase> createPollUseCaseProvider,
      Provider<EditPollUseCase> editPollUseCaseProvider,
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ComposePollInteractor_Factory(loadRecipientUseCaseProvider, loadDefaultRecipientUseCaseProvider, pollAnswersRepositoryProvider, composePollRepositoryProvider, pollRepositoryProvider, initRecipientGroupsUseCaseProvider, createPollUseCaseProvider, editPollUseCaseProvider, networkRepositoryCoProvider, dispatcherProvider);
  }

  /**
   * Direct construction path needing no providers; keep its parameter list aligned with the
   * interactor's constructor and with the order used in get().
   */
  public static ComposePollInteractor newInstance(LoadRecipientUseCase loadRecipientUseCase,
      LoadDefaultRecipientUseCase loadDefaultRecipientUseCase, AnswersRepository answersRepository,
      ComposePollRepository composePollRepository, PollRepository pollRepository,
      InitRecipientGroupsUseCase initRecipientGroupsUseCase, CreatePollUseCase createPollUseCase,
      EditPollUseCase editPollUseCase, NetworkRepositoryCo networkRepositoryCo,
      CoroutineDispatcher dispatcher) {
    return new ComposePollInteractor(loadRecipientUseCase, loadDefaultRecipientUseCase, answersRepository, composePollRepository, pollRepository, initRecipientGroupsUseCase, createPollUseCase, editPollUseCase, networkRepositoryCo, dispatcher);
  }
}
