package topup3;

import analytics.CompositeAnalyticsProvider;

import app.repository.TopUpRepository;

import app.user.UserSyncUseCase;

import rt.e_2;

import xt.a_2;

/**
 * Builds a TopUpNotifyUseCase from a repository, the composite analytics provider and the user
 * sync use case.
 */
public final class TopUpNotifyUseCaseFactory implements e_2<TopUpNotifyUseCase> {
  private final a_2<TopUpRepository> modelProvider;

  private final a_2<CompositeAnalyticsProvider> analyticsProvider;

  private final a_2<UserSyncUseCase> userSyncUseCaseProvider;

  public TopUpNotifyUseCaseFactory(a_2<TopUpRepository> modelProvider,
      a_2<CompositeAnalyticsProvider> analyticsProvider, a_2<UserSyncUseCase> userSyncUseCaseProvider) {
    this.modelProvider = modelProvider;
    this.analyticsProvider = analyticsProvider;
    this.userSyncUseCaseProvider = userSyncUseCaseProvider;
  }

  public static TopUpNotifyUseCaseFactory create(a_2<TopUpRepository> modelProvider,
      a_2<CompositeAnalyticsProvider> analyticsProvider, a_2<UserSyncUseCase> userSyncUseCaseProvider) {
    return new TopUpNotifyUseCaseFactory(modelProvider, analyticsProvider, userSyncUseCaseProvider);
  }

  /**
   * The parameter order mirrors the TopUpNotifyUseCase constructor; changing one means changing
   * the other and every caller of this method.
   */
  public static TopUpNotifyUseCase newInstance(TopUpRepository topUpRepository,
      CompositeAnalyticsProvider compositeAnalyticsProvider, UserSyncUseCase userSyncUseCase) {
    return new TopUpNotifyUseCase(topUpRepository, compositeAnalyticsProvider, userSyncUseCase);
  }

  @Override
  public TopUpNotifyUseCase get() {
    // Each provider is asked once per get(), in field order, so every call yields a new use case
    // wired with freshly resolved dependencies.
    return newInstance(modelProvider.get(), analyticsProvider.get(), userSyncUseCaseProvider.get());
  }
}
