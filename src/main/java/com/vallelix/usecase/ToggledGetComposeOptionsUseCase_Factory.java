/*
 * Dagger provider for ToggledGetComposeOptionsUseCase, built from a postable types service, a user
 * repository, GetUserUseCaseCo, a network use case and an RxJava Scheduler. Each get call resolves
 * all five providers and passes the results to newInstance, so each call constructs a new use
 * case. The two create overloads feed the same constructor, one wrapping javax.inject providers,
 * the other storing Dagger providers unchanged.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.PostableTypesService;
import com.vallelix.storage.repository.UserRepository;

import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.rxjava3.core.Scheduler;

public final class ToggledGetComposeOptionsUseCase_Factory implements Provider<ToggledGetComposeOptionsUseCase> {
  /**
   * Providers stay unresolved while the factory exists; nothing is fetched until get runs.
   */
  private final Provider<PostableTypesService> postableTypesServiceProvider;

  private final Provider<UserRepository> userRepositoryRxProvider;

  private final Provider<GetUserUseCaseCo> getUserUseCaseCoProvider;

  private final Provider<GetNetworkUseCase> getNetworkUseCaseProvider;

  /**
   * Delivered to the use case as ioScheduler, its last constructor argument.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  public ToggledGetComposeOptionsUseCase_Factory(
      Provider<PostableTypesService> postableTypesServiceProvider,
      Provider<UserRepository> userRepositoryRxProvider,
      Provider<GetUserUseCaseCo> getUserUseCaseCoProvider,
      Provider<GetNetworkUseCase> getNetworkUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.postableTypesServiceProvider = postableTypesServiceProvider;
    this.userRepositoryRxProvider = userRepositoryRxProvider;
    this.getUserUseCaseCoProvider = getUserUseCaseCoProvider;
    this.getNetworkUseCaseProvider = getNetworkUseCaseProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public ToggledGetComposeOptionsUseCase get() {
    // GetUserUseCaseCo comes before the network use case here, the reverse of
    // GetComposeOptionsUseCase_Factory, matching this use case's own constructor order.
    return newInstance(postableTypesServiceProvider.get(), userRepositoryRxProvider.get(), getUserUseCaseCoProvider.get(), getNetworkUseCaseProvider.get(), ioSchedulerProvider.get());
  }

  public static ToggledGetComposeOptionsUseCase_Factory create(
      javax.inject.Provider<PostableTypesService> postableTypesServiceProvider,
      javax.inject.Provider<UserRepository> userRepositoryRxProvider,
      javax.inject.Provider<GetUserUseCaseCo> getUserUseCaseCoProvider,
      javax.inject.Provider<GetNetworkUseCase> getNetworkUseCaseProvider,
      javax.inject.Provider<Scheduler> ioSchedulerProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider so the fields hold one
    // provider type whatever the caller passed.
    return new ToggledGetComposeOptionsUseCase_Factory(Providers.asDaggerProvider(postableTypesServiceProvider), Providers.asDaggerProvider(userRepositoryRxProvider), Providers.asDaggerProvider(getUserUseCaseCoProvider), Providers.asDaggerProvider(getNetworkUseCaseProvider), Providers.asDaggerProvider(ioSchedulerProvider));
  }

  public static ToggledGetComposeOptionsUseCase_Factory create(
      Provider<PostableTypesService> postableTypesServiceProvider,
      Provider<UserRepository> userRepositoryRxProvider,
      Provider<GetUserUseCaseCo> getUserUseCaseCoProvider,
      Provider<GetNetworkUseCase> getNetworkUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    // Providers already of Dagger's type are stored as given, with no wrapping.
    return new ToggledGetComposeOptionsUseCase_Factory(postableTypesServiceProvider, userRepositoryRxProvider, getUserUseCaseCoProvider, getNetworkUseCaseProvider, ioSchedulerProvider);
  }

  /**
   * Static construction from resolved dependencies, used by get and callable without a factory
   * instance.
   */
  public static ToggledGetComposeOptionsUseCase newInstance(
      PostableTypesService postableTypesService, UserRepository userRepositoryRx,
      GetUserUseCaseCo getUserUseCaseCo, GetNetworkUseCase getNetworkUseCase,
      Scheduler ioScheduler) {
    return new ToggledGetComposeOptionsUseCase(postableTypesService, userRepositoryRx, getUserUseCaseCo, getNetworkUseCase, ioScheduler);
  }
}
