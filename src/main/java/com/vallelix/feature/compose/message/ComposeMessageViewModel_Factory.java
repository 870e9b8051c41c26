/*
 * Supplies ComposeMessageViewModel instances for Dagger from eleven stored providers. They cover
 * the interactor, two RxJava schedulers, UI mappers, string and URL helpers, a Markwon renderer, a
 * logger and two delegate implementations. Either create overload stores the providers, wrapping
 * javax.inject ones into Dagger's Provider type. get() draws one value from each and passes them
 * positionally to newInstance. Each get() builds a new view model, and whether its dependencies
 * are shared depends on how each provider is scoped.
 */
package com.vallelix.feature.compose.message;

import com.vallelix.feature.compose.composerbar.ComposerBarViewModelDelegate;
import com.vallelix.feature.uploads.UploadsViewModelDelegate;
import com.vallelix.ui.models.mappers.AttachmentUiMappers;
import com.vallelix.ui.models.mappers.CommonMappers;
import com.vallelix.usecase.StringProvider;
import com.vallelix.util.Logger;
import com.vallelix.util.NetworkUrlFactory;

import dagger.internal.Provider;
import dagger.internal.Providers;

import io.noties.markwon.Markwon;
import io.reactivex.rxjava3.core.Scheduler;

public final class ComposeMessageViewModel_Factory implements Provider<ComposeMessageViewModel> {
  private final Provider<ComposeMessageInteractor> interactorProvider;

  /**
   * Both scheduler fields have the type Scheduler, so which scheduler reaches each one is decided
   * by the binding the component wires into this parameter. This class only keeps their positions:
   * ui is the second constructor argument and computation the third.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<CommonMappers> commonMappersProvider;

  /**
   * Named stringProvider rather than stringProviderProvider, but it is still a Provider of
   * StringProvider, so get() must be called on it to obtain the helper.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<AttachmentUiMappers> attachmentUiMappersProvider;

  private final Provider<Markwon> markwonProvider;

  private final Provider<NetworkUrlFactory> networkUrlFactoryProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Holds the concrete UploadsViewModelDelegate.Impl rather than the interface, so the component
   * needs a binding for Impl itself. The same holds for the composer bar delegate below.
   */
  private final Provider<UploadsViewModelDelegate.Impl> uploadsViewModelDelegateProvider;

  private final Provider<ComposerBarViewModelDelegate.Impl> composerBarViewModelDelegateProvider;

  public ComposeMessageViewModel_Factory(Provider<ComposeMessageInteractor> interactorProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<CommonMappers> commonMappersProvider,
      Provider<StringProvider> stringProvider,
      Provider<AttachmentUiMappers> attachmentUiMappersProvider,
      Provider<Markwon> markwonProvider, Provider<NetworkUrlFactory> networkUrlFactoryProvider,
      Provider<Logger> loggerProvider, Provider<UploadsViewModelDelegate.Impl> uploadsViewModelDelegateProvider,
      Provider<ComposerBarViewModelDelegate.Impl> composerBarViewModelDelegateProvider) {
    this.interactorProvider = interactorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.commonMappersProvider = commonMappersProvider;
    this.stringProvider = stringProvider;
    this.attachmentUiMappersProvider = attachmentUiMappersProvider;
    this.markwonProvider = markwonProvider;
    this.networkUrlFactoryProvider = networkUrlFactoryProvider;
    this.loggerProvider = loggerProvider;
    this.uploadsViewModelDelegateProvider = uploadsViewModelDelegateProvider;
    this.composerBarViewModelDelegateProvider = composerBarViewModelDelegateProvider;
  }

  @Override
  public ComposeMessageViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in declaration order, from
    // interactorProvider to composerBarViewModelDelegateProvider. An exception from any one of
    // them stops the rest and no view model is built.
    return newInstance(interactorProvider.get(), uiSchedulerProvider.get(), computationSchedulerProvider.get(), commonMappersProvider.get(), stringProvider.get(), attachmentUiMappersProvider.get(), markwonProvider.get(), networkUrlFactoryProvider.get(), loggerProvider.get(), uploadsViewModelDelegateProvider.get(), composerBarViewModelDelegateProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so the constructor sees one
   * Provider type. The two Scheduler arguments keep their order, ui before computation.
   */
  public static ComposeMessageViewModel_Factory create(
      javax.inject.Provider<ComposeMessageInteractor> interactorProvider,
      javax.inject.Provider<Scheduler> uiSchedulerProvider,
      javax.inject.Provider<Scheduler> computationSchedulerProvider,
      javax.inject.Provider<CommonMappers> commonMappersProvider,
      javax.inject.Provider<StringProvider> stringProvider,
      javax.inject.Provider<AttachmentUiMappers> attachmentUiMappersProvider,
      javax.inject.Provider<Markwon> markwonProvider,
      javax.inject.Provider<NetworkUrlFactory> networkUrlFactoryProvider,
      javax.inject.Provider<Logger> loggerProvider,
      javax.inject.Provider<UploadsViewModelDelegate.Impl> uploadsViewModelDelegateProvider,
      javax.inject.Provider<ComposerBarViewModelDelegate.Impl> composerBarViewModelDelegateProvider) {
    return new ComposeMessageViewModel_Factory(Providers.asDaggerProvider(interactorProvider), Providers.asDaggerProvider(uiSchedulerProvider), Providers.asDaggerProvider(computationSchedulerProvider), Providers.asDaggerProvider(commonMappersProvider), Providers.asDaggerProvider(stringProvider), Providers.asDaggerProvider(attachmentUiMappersProvider), Providers.asDaggerProvider(markwonProvider), Providers.asDaggerProvider(networkUrlFactoryProvider), Providers.asDaggerProvider(loggerProvider), Providers.asDaggerProvider(uploadsViewModelDelegateProvider), Providers.asDaggerProvider(composerBarViewModelDelegateProvider));
  }

  /**
   * Passes Dagger providers through to the constructor unchanged.
   */
  public static ComposeMessageViewModel_Factory create(
      Provider<ComposeMessageInteractor> interactorProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<CommonMappers> commonMappersProvider, Provider<StringProvider> stringProvider,
      Provider<AttachmentUiMappers> attachmentUiMappersProvider, Provider<Markwon> markwonProvider,
      Provider<NetworkUrlFactory> networkUrlFactoryProvider, Provider<Logger> loggerProvider,
      Provider<UploadsViewModelDelegate.Impl> uploadsViewModelDelegateProvider,
      Provider<ComposerBarViewModelDelegate.Impl> composerBarViewModelDelegateProvider) {
    return new ComposeMessageViewModel_Factory(interactorProvider, uiSchedulerProvider, computationSchedulerProvider, commonMappersProvider, stringProvider, attachmentUiMappersProvider, markwonProvider, networkUrlFactoryProvider, loggerProvider, uploadsViewModelDelegateProvider, composerBarViewModelDelegateProvider);
  }

  /**
   * Forwards the values straight to the ComposeMessageViewModel constructor. Because uiScheduler
   * and computationScheduler share a type, swapping them here or in a caller would still compile
   * but would give each role the other's scheduler.
   */
  public static ComposeMessageViewModel newInstance(ComposeMessageInteractor interactor,
      Scheduler uiScheduler, Scheduler computationScheduler, CommonMappers commonMappers,
      StringProvider stringProvider, AttachmentUiMappers attachmentUiMappers, Markwon markwon,
      NetworkUrlFactory networkUrlFactory, Logger logger,
      UploadsViewModelDelegate.Impl uploadsViewModelDelegate,
      ComposerBarViewModelDelegate.Impl composerBarViewModelDelegate) {
    return new ComposeMessageViewModel(interactor, uiScheduler, computationScheduler, commonMappers, stringProvider, attachmentUiMappers, markwon, networkUrlFactory, logger, uploadsViewModelDelegate, composerBarViewModelDelegate);
  }
}
