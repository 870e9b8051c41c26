/*
 * Supplies EventDetailViewModel instances built from six dependencies: the EventInteractor, the
 * timeline message mappers, a Logger and the Impl classes of three view-model delegates. get()
 * resolves each one from its stored provider and passes them to newInstance, which calls the
 * constructor in the same order. No instance is cached, so every get() call yields a new view
 * model. The create overloads build the factory either from Dagger providers directly or from
 * javax.inject providers adapted through Providers.asDaggerProvider.
 */
package com.vallelix.feature.event.detail;

import com.vallelix.ui.models.mappers.TimelineUiMessageMappers;
import com.vallelix.util.Logger;
import com.vallelix.viewmodel.delegates.event.EventActionsViewModelDelegate;
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyViewModelDelegate;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate;

import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EventDetailViewModel_Factory implements Provider<EventDetailViewModel> {
  // Providers are held instead of values, so no dependency is looked up until a view model is
  // actually requested through get().
  private final Provider<EventInteractor> interactorProvider;

  private final Provider<TimelineUiMessageMappers> uiMessageMapperProvider;

  private final Provider<Logger> loggerProvider;

  // The delegate providers are typed on the nested Impl classes, and those exact types flow
  // through create, get and newInstance into the constructor.
  private final Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider;

  private final Provider<HtmlBodyViewModelDelegate.Impl> htmlBodyViewModelDelegateProvider;

  private final Provider<EventActionsViewModelDelegate.Impl> eventActionsViewModelDelegateProvider;

  public EventDetailViewModel_Factory(Provider<EventInteractor> interactorProvider,
      Provider<TimelineUiMessageMappers> uiMessageMapperProvider, Provider<Logger> loggerProvider,
      Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider,
      Provider<HtmlBodyViewModelDelegate.Impl> htmlBodyViewModelDelegateProvider,
      Provider<EventActionsViewModelDelegate.Impl> eventActionsViewModelDelegateProvider) {
    this.interactorProvider = interactorProvider;
    this.uiMessageMapperProvider = uiMessageMapperProvider;
    this.loggerProvider = loggerProvider;
    this.messageActionsViewModelDelegateProvider = messageActionsViewModelDelegateProvider;
    this.htmlBodyViewModelDelegateProvider = htmlBodyViewModelDelegateProvider;
    this.eventActionsViewModelDelegateProvider = eventActionsViewModelDelegateProvider;
  }

  @Override
  public EventDetailViewModel get() {
    // Java evaluates the six provider calls left to right, so dependencies are resolved in
    // parameter order. A provider that throws stops the remaining calls, and no view model is
    // built.
    return newInstance(interactorProvider.get(), uiMessageMapperProvider.get(), loggerProvider.get(), messageActionsViewModelDelegateProvider.get(), htmlBodyViewModelDelegateProvider.get(), eventActionsViewModelDelegateProvider.get());
  }

  public static EventDetailViewModel_Factory create(
      javax.inject.Provider<EventInteractor> interactorProvider,
      javax.inject.Provider<TimelineUiMessageMappers> uiMessageMapperProvider,
      javax.inject.Provider<Logger> loggerProvider,
      javax.inject.Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider,
      javax.inject.Provider<HtmlBodyViewModelDelegate.Impl> htmlBodyViewModelDelegateProvider,
      javax.inject.Provider<EventActionsViewModelDelegate.Impl> eventActionsViewModelDelegateProvider) {
    // All six providers go through Providers.asDaggerProvider here, whereas the other overload
    // stores its arguments unchanged.
    return new EventDetailViewModel_Factory(Providers.asDaggerProvider(interactorProvider), Providers.asDaggerProvider(uiMessageMapperProvider), Providers.asDaggerProvider(loggerProvider), Providers.asDaggerProvider(messageActionsViewModelDelegateProvider), Providers.asDaggerProvider(htmlBodyViewModelDelegateProvider), Providers.asDaggerProvider(eventActionsViewModelDelegateProvider));
  }

  public static EventDetailViewModel_Factory create(Provider<EventInteractor> interactorProvider,
      Provider<TimelineUiMessageMappers> uiMessageMapperProvider, Provider<Logger> loggerProvider,
      Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider,
      Provider<HtmlBodyViewModelDelegate.Impl> htmlBodyViewModelDelegateProvider,
      Provider<EventActionsViewModelDelegate.Impl> eventActionsViewModelDelegateProvider) {
    return new EventDetailViewModel_Factory(interactorProvider, uiMessageMapperProvider, loggerProvider, messageActionsViewModelDelegateProvider, htmlBodyViewModelDelegateProvider, eventActionsViewModelDelegateProvider);
  }

  // Static and independent of any providers, so a caller that already holds the six resolved
  // objects can build the view model without a factory instance. It forwards the arguments in
  // exactly the order it receives them.
  public static EventDetailViewModel newInstance(EventInteractor interactor,
      TimelineUiMessageMappers uiMessageMapper, Logger logger,
      MessageActionsViewModelDelegate.Impl messageActionsViewModelDelegate,
      HtmlBodyViewModelDelegate.Impl htmlBodyViewModelDelegate,
      EventActionsViewModelDelegate.Impl eventActionsViewModelDelegate) {
    return new EventDetailViewModel(interactor, uiMessageMapper, logger, messageActionsViewModelDelegate, htmlBodyViewModelDelegate, eventActionsViewModelDelegate);
  }
}
