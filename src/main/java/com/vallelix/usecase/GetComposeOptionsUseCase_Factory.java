/*
 * Dagger provider for GetComposeOptionsUseCase, assembling it from two other use cases, a user
 * repository, a network use case and GetUserUseCaseCo. Each dependency sits behind its own
 * provider; get resolves all five in constructor order and passes them to newInstance, so every
 * get call constructs a new use case. The create overloads differ only in whether the incoming
 * providers are javax.inject ones, which are wrapped, or Dagger's own.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.UserRepository;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetComposeOptionsUseCase_Factory implements Provider<GetComposeOptionsUseCase> {
  /**
   * The five provider fields are final and set only in the constructor; none is resolved until get
   * is called, so building the factory touches no dependency.
   */
  private final Provider<InitRecipientGroupsUseCase> initRecipientGroupsUseCaseProvider;

  private final Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider;

  /**
   * Field and parameter keep the Rx suffix while the type is plain UserRepository; the resolved
   * object becomes the constructor's third argument.
   */
  private final Provider<UserRepository> userRepositoryRxProvider;

  private final Provider<GetNetworkUseCase> getNetworkUseCaseProvider;

  private final Provider<GetUserUseCaseCo> getUserUseCaseCoProvider;

  public GetComposeOptionsUseCase_Factory(
      Provider<InitRecipientGroupsUseCase> initRecipientGroupsUseCaseProvider,
      Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider,
      Provider<UserRepository> userRepositoryRxProvider,
      Provider<GetNetworkUseCase> getNetworkUseCaseProvider,
      Provider<GetUserUseCaseCo> getUserUseCaseCoProvider) {
    this.initRecipientGroupsUseCaseProvider = initRecipientGroupsUseCaseProvider;
    this.loadRecipientUseCaseProvider = loadRecipientUseCaseProvider;
    this.userRepositoryRxProvider = userRepositoryRxProvider;
    this.getNetworkUseCaseProvider = getNetworkUseCaseProvider;
    this.getUserUseCaseCoProvider = getUserUseCaseCoProvider;
  }

  @Override
  public GetComposeOptionsUseCase get() {
    // Each call resolves all five providers again, so any that is not scoped yields a fresh
    // dependency for every new use case.
    return newInstance(initRecipientGroupsUseCaseProvider.get(), loadRecipientUseCaseProvider.get(), userRepositoryRxProvider.get(), getNetworkUseCaseProvider.get(), getUserUseCaseCoProvider.get());
  }

  public static GetComposeOptionsUseCase_Factory create(
      javax.inject.Provider<InitRecipientGroupsUseCase> initRecipientGroupsUseCaseProvider,
      javax.inject.Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider,
      javax.inject.Provider<UserRepository> userRepositoryRxProvider,
      javax.inject.Provider<GetNetworkUseCase> getNetworkUseCaseProvider,
      javax.inject.Provider<GetUserUseCaseCo> getUserUseCaseCoProvider) {
    // Providers.asDaggerProvider adapts each javax.inject provider so the stored fields share one
    // type whichever overload was used.
    return new GetComposeOptionsUseCase_Factory(Providers.asDaggerProvider(initRecipientGroupsUseCaseProvider), Providers.asDaggerProvider(loadRecipientUseCaseProvider), Providers.asDaggerProvider(userRepositoryRxProvider), Providers.asDaggerProvider(getNetworkUseCaseProvider), Providers.asDaggerProvider(getUserUseCaseCoProvider));
  }

  public static GetComposeOptionsUseCase_Factory create(
      Provider<InitRecipientGroupsUseCase> initRecipientGroupsUseCaseProvider,
      Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider,
      Provider<UserRepository> userRepositoryRxProvider,
      Provider<GetNetworkUseCase> getNetworkUseCaseProvider,
      Provider<GetUserUseCaseCo> getUserUseCaseCoProvider) {
    return new GetComposeOptionsUseCase_Factory(initRecipientGroupsUseCaseProvider, loadRecipientUseCaseProvider, userRepositoryRxProvider, getNetworkUseCaseProvider, getUserUseCaseCoProvider);
  }

  /**
   * Builds the use case directly from resolved values, so it can be called without a factory or
   * any provider.
   */
  public static GetComposeOptionsUseCase newInstance(
      InitRecipientGroupsUseCase initRecipientGroupsUseCase,
      LoadRecipientUseCase loadRecipientUseCase, UserRepository userRepositoryRx,
      GetNetworkUseCase getNetworkUseCase, GetUserUseCaseCo getUserUseCaseCo) {
    return new GetComposeOptionsUseCase(initRecipientGroupsUseCase, loadRecipientUseCase, userRepositoryRx, getNetworkUseCase, getUserUseCaseCo);
  }
}
