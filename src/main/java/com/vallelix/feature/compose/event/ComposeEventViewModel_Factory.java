/*
 * Supplies ComposeEventViewModel instances for Dagger from three stored providers: the interactor,
 * a logger and the header-image delegate implementation. Either create overload stores them,
 * wrapping javax.inject ones where needed. get() pulls one value from each provider and passes
 * them to newInstance, which calls the constructor. Nothing is cached, so each get() builds a new
 * view model.
 */
package com.vallelix.feature.compose.event;

import com.vallelix.util.Logger;
import com.vallelix.viewmodel.delegates.composer.ComposeHeaderImageViewModelDelegate;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ComposeEventViewModel_Factory implements Provider<ComposeEventViewModel> {
  private final Provider<ComposeEventInteractor> interactorProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Typed to the concrete Imp class, so the component must have a binding for that class itself. A
   * binding only for the ComposeHeaderImageViewModelDelegate interface would not satisfy this
   * provider.
   */
  private final Provider<ComposeHeaderImageViewModelDelegate.Imp> composerHeaderViewModelDelegateProvider;

  public ComposeEventViewModel_Factory(Provider<ComposeEventInteractor> interactorProvider,
      Provider<Logger> loggerProvider,
      Provider<ComposeHeaderImageViewModelDelegate.Imp> composerHeaderViewModelDelegateProvider) {
    this.interactorProvider = interactorProvider;
    this.loggerProvider = loggerProvider;
    this.composerHeaderViewModelDelegateProvider = composerHeaderViewModelDelegateProvider;
  }

  @Override
  public ComposeEventViewModel get() {
    // The interactor provider is asked first, so a failure while building ComposeEventInteractor
    // stops get() before the logger or the delegate is requested.
    return newInstance(interactorProvider.get(), loggerProvider.get(), composerHeaderViewModelDelegateProvider.get());
  }

  public static ComposeEventViewModel_Factory create(
      javax.inject.Provider<ComposeEventInteractor> interactorProvider,
      javax.inject.Provider<Logger> loggerProvider,
      javax.inject.Provider<ComposeHeaderImageViewModelDelegate.Imp> composerHeaderViewModelDelegateProvider) {
    return new ComposeEventViewModel_Factory(Providers.asDaggerProvider(interactorProvider), Providers.asDaggerProvider(loggerProvider), Providers.asDaggerProvider(composerHeaderViewModelDelegateProvider));
  }

  public static ComposeEventViewModel_Factory create(
      Provider<ComposeEventInteractor> interactorProvider, Provider<Logger> loggerProvider,
      Provider<ComposeHeaderImageViewModelDelegate.Imp> composerHeaderViewModelDelegateProvider) {
    return new ComposeEventViewModel_Factory(interactorProvider, loggerProvider, composerHeaderViewModelDelegateProvider);
  }

  public static ComposeEventViewModel newInstance(ComposeEventInteractor interactor,
      Logger logger, ComposeHeaderImageViewModelDelegate.Imp composerHeaderViewModelDelegate) {
    return new ComposeEventViewModel(interactor, logger, composerHeaderViewModelDelegate);
  }
}
