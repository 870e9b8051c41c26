/*
 * Fills the sharedStorageUtils field of an existing ComposeEventActivity. Either create overload
 * stores one provider, wrapping a javax.inject one into Dagger's Provider type. Each injectMembers
 * call then pulls a value from that provider and writes it in through the static
 * injectSharedStorageUtils.
 */
package com.vallelix.feature.compose.event;

import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ComposeEventActivity_MembersInjector implements MembersInjector<ComposeEventActivity> {
  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  public ComposeEventActivity_MembersInjector(Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  public static MembersInjector<ComposeEventActivity> create(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new ComposeEventActivity_MembersInjector(sharedStorageUtilsProvider);
  }

  public static MembersInjector<ComposeEventActivity> create(
      javax.inject.Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new ComposeEventActivity_MembersInjector(Providers.asDaggerProvider(sharedStorageUtilsProvider));
  }

  /**
   * Calls get() once per injection, so whether two activities share one SharedStorageUtils depends
   * on how the supplied provider is scoped.
   */
  @Override
  public void injectMembers(ComposeEventActivity instance) {
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
  }

  /**
   * Static, so a caller that already holds a value can set the field without building an injector.
   * The plain assignment compiles only while the field stays visible within this package.
   */
  public static void injectSharedStorageUtils(ComposeEventActivity instance,
      SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }
}
