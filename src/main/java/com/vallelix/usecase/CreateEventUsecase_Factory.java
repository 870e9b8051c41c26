/*
 * Dagger provider for CreateEventUsecase: it holds one provider per dependency, and each get call
 * resolves all three and builds a new use case through newInstance. Two create overloads let
 * callers holding either javax.inject providers or Dagger's own providers obtain a factory.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.EventService;
import com.vallelix.storage.repository.event.ComposeEventRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CreateEventUsecase_Factory implements Provider<CreateEventUsecase> {
  /**
   * Resolved on every get call; whether each call yields a new service or a shared one depends on
   * how this provider was bound.
   */
  private final Provider<EventService> eventServiceProvider;

  private final Provider<ComposeEventRepository> composeEventRepositoryProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  public CreateEventUsecase_Factory(Provider<EventService> eventServiceProvider,
      Provider<ComposeEventRepository> composeEventRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider) {
    this.eventServiceProvider = eventServiceProvider;
    this.composeEventRepositoryProvider = composeEventRepositoryProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
  }

  @Override
  public CreateEventUsecase get() {
    return newInstance(eventServiceProvider.get(), composeEventRepositoryProvider.get(), featureToggleRepositoryCoProvider.get());
  }

  /**
   * Wraps each javax.inject provider as a Dagger provider before passing it to the constructor, so
   * get works the same for both overloads.
   */
  public static CreateEventUsecase_Factory create(
      javax.inject.Provider<EventService> eventServiceProvider,
      javax.inject.Provider<ComposeEventRepository> composeEventRepositoryProvider,
      javax.inject.Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider) {
    return new CreateEventUsecase_Factory(Providers.asDaggerProvider(eventServiceProvider), Providers.asDaggerProvider(composeEventRepositoryProvider), Providers.asDaggerProvider(featureToggleRepositoryCoProvider));
  }

  public static CreateEventUsecase_Factory create(Provider<EventService> eventServiceProvider,
      Provider<ComposeEventRepository> composeEventRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider) {
    return new CreateEventUsecase_Factory(eventServiceProvider, composeEventRepositoryProvider, featureToggleRepositoryCoProvider);
  }

  /**
   * Static and free of providers, so an instance can be built from already resolved dependencies;
   * argument order must match the CreateEventUsecase constructor.
   */
  public static CreateEventUsecase newInstance(EventService eventService,
      ComposeEventRepository composeEventRepository,
      FeatureToggleRepositoryCo featureToggleRepository) {
    return new CreateEventUsecase(eventService, composeEventRepository, featureToggleRepository);
  }
}
