/*
 * Dagger provider for LoadDefaultRecipientUseCase, which needs a memberships service, a network
 * use case, both GetUserUseCase and GetUserUseCaseCo, and an RxJava Scheduler. get resolves all
 * five providers on each call and hands them to newInstance, so a fresh use case is built every
 * time. Either create overload yields the same factory; the javax.inject one first wraps its
 * providers.
 */
package com.vallelix.usecase;

import com.vallelix.service.MembershipsService;

import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.rxjava3.core.Scheduler;

public final class LoadDefaultRecipientUseCase_Factory implements Provider<LoadDefaultRecipientUseCase> {
  private final Provider<MembershipsService> membershipServiceProvider;

  private final Provider<GetNetworkUseCase> getNetworkUseCaseProvider;

  /**
   * GetUserUseCase and GetUserUseCaseCo are injected side by side; both are resolved and passed
   * on, so the use case receives each.
   */
  private final Provider<GetUserUseCase> userUseCaseProvider;

  private final Provider<GetUserUseCaseCo> userUseCaseCoProvider;

  /**
   * Supplies the Scheduler the constructor receives as ioScheduler; which scheduler is bound is
   * decided where this provider is set up, not here.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  public LoadDefaultRecipientUseCase_Factory(
      Provider<MembershipsService> membershipServiceProvider,
      Provider<GetNetworkUseCase> getNetworkUseCaseProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<GetUserUseCaseCo> userUseCaseCoProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.membershipServiceProvider = membershipServiceProvider;
    this.getNetworkUseCaseProvider = getNetworkUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.userUseCaseCoProvider = userUseCaseCoProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public LoadDefaultRecipientUseCase get() {
    // Arguments are passed by position, membership service first and scheduler last, matching the
    // parameter list of newInstance.
    return newInstance(membershipServiceProvider.get(), getNetworkUseCaseProvider.get(), userUseCaseProvider.get(), userUseCaseCoProvider.get(), ioSchedulerProvider.get());
  }

  public static LoadDefaultRecipientUseCase_Factory create(
      javax.inject.Provider<MembershipsService> membershipServiceProvider,
      javax.inject.Provider<GetNetworkUseCase> getNetworkUseCaseProvider,
      javax.inject.Provider<GetUserUseCase> userUseCaseProvider,
      javax.inject.Provider<GetUserUseCaseCo> userUseCaseCoProvider,
      javax.inject.Provider<Scheduler> ioSchedulerProvider) {
    // Wrapping with Providers.asDaggerProvider lets one constructor serve both overloads.
    return new LoadDefaultRecipientUseCase_Factory(Providers.asDaggerProvider(membershipServiceProvider), Providers.asDaggerProvider(getNetworkUseCaseProvider), Providers.asDaggerProvider(userUseCaseProvider), Providers.asDaggerProvider(userUseCaseCoProvider), Providers.asDaggerProvider(ioSchedulerProvider));
  }

  public static LoadDefaultRecipientUseCase_Factory create(
      Provider<MembershipsService> membershipServiceProvider,
      Provider<GetNetworkUseCase> getNetworkUseCaseProvider,
      Provider<GetUserUseCase> userUseCaseProvider, Provider<GetUserUseCaseCo> userUseCaseCoProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new LoadDefaultRecipientUseCase_Factory(membershipServiceProvider, getNetworkUseCaseProvider, userUseCaseProvider, userUseCaseCoProvider, ioSchedulerProvider);
  }

  /**
   * Builds from already resolved values without any provider, as get does after resolving them.
   */
  public static LoadDefaultRecipientUseCase newInstance(MembershipsService membershipsService,
      GetNetworkUseCase getNetworkUseCase, GetUserUseCase getUserUseCase,
      GetUserUseCaseCo getUserUseCaseCo, Scheduler ioScheduler) {
    return new LoadDefaultRecipientUseCase(membershipsService, getNetworkUseCase, getUserUseCase, getUserUseCaseCo, ioScheduler);
  }
}
