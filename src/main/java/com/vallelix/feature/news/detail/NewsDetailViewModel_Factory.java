/*
 * Builds NewsDetailViewModel instances for Dagger from five stored providers. The constructor only
 * keeps the providers, and nothing is resolved until get runs. get pulls one value from each
 * provider and hands them to newInstance, the single place here that calls the view model's
 * constructor. Both create overloads end in the same constructor; the javax.inject one first wraps
 * each provider with Providers.asDaggerProvider.
 */
package com.vallelix.feature.news.detail;

import com.vallelix.ui.models.mappers.TimelineUiMessageMappers;
import com.vallelix.util.Logger;
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyViewModelDelegate;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NewsDetailViewModel_Factory implements Provider<NewsDetailViewModel> {
  /**
   * Providers are held instead of resolved values, so each get call asks them again; whether that
   * yields new or shared dependency objects depends on each provider.
   */
  private final Provider<NewsInteractor> interactorProvider;

  private final Provider<TimelineUiMessageMappers> uiMessageMapperProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider;

  private final Provider<HtmlBodyViewModelDelegate.Impl> htmlBodyViewModelDelegateProvider;

  /**
   * Only assigns the fields and checks nothing, so a null or failing provider shows up only when
   * get calls it.
   */
  public NewsDetailViewModel_Factory(Provider<NewsInteractor> interactorProvider,
      Provider<TimelineUiMessageMappers> uiMessageMapperProvider,
      Provider<Logger> loggerProvider,
      Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider,
      Provider<HtmlBodyViewModelDelegate.Impl> htmlBodyViewModelDelegateProvider) {
    this.interactorProvider = interactorProvider;
    this.uiMessageMapperProvider = uiMessageMapperProvider;
    this.loggerProvider = loggerProvider;
    this.messageActionsViewModelDelegateProvider = messageActionsViewModelDelegateProvider;
    this.htmlBodyViewModelDelegateProvider = htmlBodyViewModelDelegateProvider;
  }

  @Override
  public NewsDetailViewModel get() {
    return newInstance(interactorProvider.get(), uiMessageMapperProvider.get(), loggerProvider.get(), messageActionsViewModelDelegateProvider.get(), htmlBodyViewModelDelegateProvider.get());
  }

  /**
   * Wraps javax.inject providers with Providers.asDaggerProvider, so callers holding either kind
   * of provider reach the same constructor.
   */
  public static NewsDetailViewModel_Factory create(
      javax.inject.Provider<NewsInteractor> interactorProvider,
      javax.inject.Provider<TimelineUiMessageMappers> uiMessageMapperProvider,
      javax.inject.Provider<Logger> loggerProvider,
      javax.inject.Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider,
      javax.inject.Provider<HtmlBodyViewModelDelegate.Impl> htmlBodyViewModelDelegateProvider) {
    return new NewsDetailViewModel_Factory(Providers.asDaggerProvider(interactorProvider), Providers.asDaggerProvider(uiMessageMapperProvider), Providers.asDaggerProvider(loggerProvider), Providers.asDaggerProvider(messageActionsViewModelDelegateProvider), Providers.asDaggerProvider(htmlBodyViewModelDelegateProvider));
  }

  /**
   * Overload for dagger.internal providers, which need no wrapping and go straight to the
   * constructor.
   */
  public static NewsDetailViewModel_Factory create(Provider<NewsInteractor> interactorProvider,
      Provider<TimelineUiMessageMappers> uiMessageMapperProvider, Provider<Logger> loggerProvider,
      Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider,
      Provider<HtmlBodyViewModelDelegate.Impl> htmlBodyViewModelDelegateProvider) {
    return new NewsDetailViewModel_Factory(interactorProvider, uiMessageMapperProvider, loggerProvider, messageActionsViewModelDelegateProvider, htmlBodyViewModelDelegateProvider);
  }

  /**
   * Takes already resolved dependencies, so a view model can be built without any providers; its
   * argument order must match NewsDetailViewModel's constructor.
   */
  public static NewsDetailViewModel newInstance(NewsInteractor interactor,
      TimelineUiMessageMappers uiMessageMapper, Logger logger,
      MessageActionsViewModelDelegate.Impl messageActionsViewModelDelegate,
      HtmlBodyViewModelDelegate.Impl htmlBodyViewModelDelegate) {
    return new NewsDetailViewModel(interactor, uiMessageMapper, logger, messageActionsViewModelDelegate, htmlBodyViewModelDelegate);
  }
}
