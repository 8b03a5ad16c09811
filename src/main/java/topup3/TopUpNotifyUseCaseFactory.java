/*
 * Supplies TopUpNotifyUseCase instances built from a TopUpRepository, a CompositeAnalyticsProvider
 * and a UserSyncUseCase. The constructor and create only store the three providers. Each get()
 * resolves them and hands the values to newInstance, so every call builds a new use case.
 */
package topup3;

import analytics.CompositeAnalyticsProvider;

import app.repository.TopUpRepository;

import app.user.UserSyncUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopUpNotifyUseCaseFactory implements Factory<TopUpNotifyUseCase> {
  private final Provider<TopUpRepository> modelProvider;

  private final Provider<CompositeAnalyticsProvider> analyticsProvider;

  private final Provider<UserSyncUseCase> userSyncUseCaseProvider;

  public TopUpNotifyUseCaseFactory(Provider<TopUpRepository> modelProvider,
      Provider<CompositeAnalyticsProvider> analyticsProvider, Provider<UserSyncUseCase> userSyncUseCaseProvider) {
    this.modelProvider = modelProvider;
    this.analyticsProvider = analyticsProvider;
    this.userSyncUseCaseProvider = userSyncUseCaseProvider;
  }

  public static TopUpNotifyUseCaseFactory create(Provider<TopUpRepository> modelProvider,
      Provider<CompositeAnalyticsProvider> analyticsProvider, Provider<UserSyncUseCase> userSyncUseCaseProvider) {
    return new TopUpNotifyUseCaseFactory(modelProvider, analyticsProvider, userSyncUseCaseProvider);
  }

  public static TopUpNotifyUseCase newInstance(TopUpRepository topUpRepository,
      CompositeAnalyticsProvider compositeAnalyticsProvider, UserSyncUseCase userSyncUseCase) {
    return new TopUpNotifyUseCase(topUpRepository, compositeAnalyticsProvider, userSyncUseCase);
  }

  @Override
  public TopUpNotifyUseCase get() {
    // Arguments resolve left to right: repository, then analytics, then user sync. A provider that
    // throws stops the later ones, and no use case is created.
    return newInstance(modelProvider.get(), analyticsProvider.get(), userSyncUseCaseProvider.get());
  }
}
