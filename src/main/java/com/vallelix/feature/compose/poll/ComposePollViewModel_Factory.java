/*
 * Creates ComposePollViewModel objects from a single ComposePollInteractor provider: each get()
 * asks that provider for an interactor and builds a new view model around it, while the two create
 * overloads differ only in whether the provider is first wrapped by Providers.asDaggerProvider.
 */
package com.vallelix.feature.compose.poll;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ComposePollViewModel_Factory implements Provider<ComposePollViewModel> {
  private final Provider<ComposePollInteractor> interactorProvider;

  public ComposePollViewModel_Factory(Provider<ComposePollInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ComposePollViewModel get() {
    // The interactor is requested on every call, so whether view models share one depends on the
    // provider.
    return newInstance(interactorProvider.get());
  }

  public static ComposePollViewModel_Factory create(
      javax.inject.Provider<ComposePollInteractor> interactorProvider) {
    return new ComposePollViewModel_Factory(Providers.asDaggerProvider(interactorProvider));
  }

  public static ComposePollViewModel_Factory create(
      Provider<ComposePollInteractor> interactorProvider) {
    return new ComposePollViewModel_Factory(interactorProvider);
  }

  public static ComposePollViewModel newInstance(ComposePollInteractor interactor) {
    return new ComposePollViewModel(interactor);
  }
}
