/*
 * Dagger factory for TripHistoryUseCase, which needs an OrderRepository and a
 * CompositeAnalyticsProvider. get resolves both providers on each call and passes them to
 * newInstance in that order. create and the constructor only store the two providers, so nothing
 * is resolved until get runs.
 */
package app.order.usecase;

import analytics.CompositeAnalyticsProvider;
import app.repository.OrderRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsViewModelFactory implements Factory<TripHistoryUseCase> {
  private final Provider<OrderRepository> componentProvider;

  private final Provider<CompositeAnalyticsProvider> sessionProvider;

  public SettingsViewModelFactory(Provider<OrderRepository> componentProvider,
      Provider<CompositeAnalyticsProvider> sessionProvider) {
    this.componentProvider = componentProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public TripHistoryUseCase get() {
    return newInstance(componentProvider.get(), sessionProvider.get());
  }

  public static SettingsViewModelFactory create(Provider<OrderRepository> componentProvider,
      Provider<CompositeAnalyticsProvider> sessionProvider) {
    return new SettingsViewModelFactory(componentProvider, sessionProvider);
  }

  /**
   * The argument order matches the TripHistoryUseCase constructor: repository first, analytics
   * provider second.
   */
  public static TripHistoryUseCase newInstance(OrderRepository component,
      CompositeAnalyticsProvider session) {
    return new TripHistoryUseCase(component, session);
  }
}
