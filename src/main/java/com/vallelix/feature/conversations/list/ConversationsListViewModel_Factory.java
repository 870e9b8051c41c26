/*
 * Builds a ConversationsListViewModel whenever one is requested from the Dagger graph. get()
 * resolves the interactor and the UI mapper from their providers and hands both to newInstance,
 * which calls the constructor. The two create overloads differ only in whether the supplied
 * providers are javax.inject ones that need adapting or Dagger ones that are stored as is.
 */
package com.vallelix.feature.conversations.list;

import com.vallelix.feature.conversations.ConversationUiMapper;

import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConversationsListViewModel_Factory implements Provider<ConversationsListViewModel> {
  // This is read again on every get() call rather than once at construction. Whether the same
  // interactor comes back each time depends on how this provider is bound.
  private final Provider<ConversationsListInteractor> interactorProvider;

  private final Provider<ConversationUiMapper> conversationUiMapperProvider;

  public ConversationsListViewModel_Factory(
      Provider<ConversationsListInteractor> interactorProvider,
      Provider<ConversationUiMapper> conversationUiMapperProvider) {
    this.interactorProvider = interactorProvider;
    this.conversationUiMapperProvider = conversationUiMapperProvider;
  }

  @Override
  public ConversationsListViewModel get() {
    // Nothing is cached here, so each call constructs a separate view model.
    return newInstance(interactorProvider.get(), conversationUiMapperProvider.get());
  }

  public static ConversationsListViewModel_Factory create(
      javax.inject.Provider<ConversationsListInteractor> interactorProvider,
      javax.inject.Provider<ConversationUiMapper> conversationUiMapperProvider) {
    // Wraps each javax.inject.Provider with Providers.asDaggerProvider so the stored fields always
    // hold the Dagger Provider type the constructor expects.
    return new ConversationsListViewModel_Factory(Providers.asDaggerProvider(interactorProvider), Providers.asDaggerProvider(conversationUiMapperProvider));
  }

  public static ConversationsListViewModel_Factory create(
      Provider<ConversationsListInteractor> interactorProvider,
      Provider<ConversationUiMapper> conversationUiMapperProvider) {
    return new ConversationsListViewModel_Factory(interactorProvider, conversationUiMapperProvider);
  }

  public static ConversationsListViewModel newInstance(ConversationsListInteractor interactor,
      ConversationUiMapper conversationUiMapper) {
    return new ConversationsListViewModel(interactor, conversationUiMapper);
  }
}
