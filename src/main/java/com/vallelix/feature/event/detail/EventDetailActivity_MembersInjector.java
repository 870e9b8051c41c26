/*
 * Fills the dependency fields of an EventDetailActivity after the activity already exists, instead
 * of passing them to a constructor. injectMembers pulls a StringProvider, an AnalyticsWrapper, a
 * Markwon instance and a FeatureToggleRepositoryCo from the four stored providers, then writes
 * each into the activity through the matching static inject method. The fields are set only when
 * injectMembers runs, so the activity must not read them before that call. Each static setter can
 * also be called on its own to assign a single field.
 */
package com.vallelix.feature.event.detail;

import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.usecase.StringProvider;
import com.vallelix.usecase.kvi.AnalyticsWrapper;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.noties.markwon.Markwon;

public final class EventDetailActivity_MembersInjector implements MembersInjector<EventDetailActivity> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<Markwon> markwonProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  public EventDetailActivity_MembersInjector(Provider<StringProvider> stringProvider,
      Provider<AnalyticsWrapper> analyticsProvider, Provider<Markwon> markwonProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider) {
    this.stringProvider = stringProvider;
    this.analyticsProvider = analyticsProvider;
    this.markwonProvider = markwonProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
  }

  public static MembersInjector<EventDetailActivity> create(
      Provider<StringProvider> stringProvider, Provider<AnalyticsWrapper> analyticsProvider,
      Provider<Markwon> markwonProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider) {
    return new EventDetailActivity_MembersInjector(stringProvider, analyticsProvider, markwonProvider, featureToggleRepositoryCoProvider);
  }

  /**
   * Same result as the overload above, but it accepts javax.inject providers and adapts each one
   * through Providers.asDaggerProvider before storing it.
   */
  public static MembersInjector<EventDetailActivity> create(
      javax.inject.Provider<StringProvider> stringProvider,
      javax.inject.Provider<AnalyticsWrapper> analyticsProvider,
      javax.inject.Provider<Markwon> markwonProvider,
      javax.inject.Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider) {
    return new EventDetailActivity_MembersInjector(Providers.asDaggerProvider(stringProvider), Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(markwonProvider), Providers.asDaggerProvider(featureToggleRepositoryCoProvider));
  }

  @Override
  public void injectMembers(EventDetailActivity instance) {
    // Fields are assigned in this fixed order, and each provider's get() runs just before its own
    // assignment. If a provider throws, the fields already written stay set and the later ones are
    // left untouched.
    injectStringProvider(instance, stringProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectMarkwon(instance, markwonProvider.get());
    injectFeatureToggleRepositoryCo(instance, featureToggleRepositoryCoProvider.get());
  }

  public static void injectStringProvider(EventDetailActivity instance,
      StringProvider stringProvider) {
    // The field is assigned directly from this class, so EventDetailActivity must keep it
    // non-private within this package. Making it private would stop this line from compiling.
    instance.stringProvider = stringProvider;
  }

  public static void injectAnalytics(EventDetailActivity instance, AnalyticsWrapper analytics) {
    instance.analytics = analytics;
  }

  public static void injectMarkwon(EventDetailActivity instance, Markwon markwon) {
    instance.markwon = markwon;
  }

  public static void injectFeatureToggleRepositoryCo(EventDetailActivity instance,
      FeatureToggleRepositoryCo featureToggleRepositoryCo) {
    instance.featureToggleRepositoryCo = featureToggleRepositoryCo;
  }
}
