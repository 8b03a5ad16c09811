/*
 * Dagger factory for LegacyBridgeInteractorImpl, which takes eight collaborators. get resolves
 * five of them eagerly from their providers. The local user use case, the remote user use case and
 * the logout use case are passed instead as dagger Lazy handles built with DoubleCheck.lazy. Those
 * three are not created until the interactor first calls get on the handle, and each handle then
 * keeps the value it first obtained.
 */
package app.navigation;

import topup.TopUpNotificationStore;

import app.auth2.LogoutUseCase2;
import app.feature2.GetFeatureUseCase;
import app.repository.ConfigurationRepository2;
import app.repository.WalletRepository;
import app.scope.SupportInfoLoader;
import app.user.GetLocalUserUseCase;
import app.user.GetRemoteUserUseCase;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyBridgeInteractorImplFactory
    implements Factory<LegacyBridgeInteractorImpl> {
  /**
   * The field names do not describe the held types. Pair each provider with its constructor
   * argument by generic type and by position instead.
   */
  private final Provider<GetLocalUserUseCase> bindingsProvider;

  private final Provider<GetRemoteUserUseCase> taskProvider;

  private final Provider<WalletRepository> configProvider;

  private final Provider<GetFeatureUseCase> metricsProvider;

  private final Provider<SupportInfoLoader> eventsProvider;

  private final Provider<LogoutUseCase2> clockProvider;

  private final Provider<TopUpNotificationStore> executorProvider;

  private final Provider<ConfigurationRepository2> storageProvider;

  public LegacyBridgeInteractorImplFactory(
      Provider<GetLocalUserUseCase> bindingsProvider,
      Provider<GetRemoteUserUseCase> taskProvider,
      Provider<WalletRepository> configProvider,
      Provider<GetFeatureUseCase> metricsProvider,
      Provider<SupportInfoLoader> eventsProvider,
      Provider<LogoutUseCase2> clockProvider,
      Provider<TopUpNotificationStore> executorProvider,
      Provider<ConfigurationRepository2> storageProvider) {
    this.bindingsProvider = bindingsProvider;
    this.taskProvider = taskProvider;
    this.configProvider = configProvider;
    this.metricsProvider = metricsProvider;
    this.eventsProvider = eventsProvider;
    this.clockProvider = clockProvider;
    this.executorProvider = executorProvider;
    this.storageProvider = storageProvider;
  }

  public static LegacyBridgeInteractorImplFactory create(
      Provider<GetLocalUserUseCase> bindingsProvider,
      Provider<GetRemoteUserUseCase> taskProvider,
      Provider<WalletRepository> configProvider,
      Provider<GetFeatureUseCase> metricsProvider,
      Provider<SupportInfoLoader> eventsProvider,
      Provider<LogoutUseCase2> clockProvider,
      Provider<TopUpNotificationStore> executorProvider,
      Provider<ConfigurationRepository2> storageProvider) {
    return new LegacyBridgeInteractorImplFactory(
        bindingsProvider,
        taskProvider,
        configProvider,
        metricsProvider,
        eventsProvider,
        clockProvider,
        executorProvider,
        storageProvider);
  }

  /**
   * Three parameters are Lazy, so a caller that builds the interactor by hand must wrap those use
   * cases in Lazy itself. The argument order has to follow the interactor constructor's order.
   */
  public static LegacyBridgeInteractorImpl newInstance(
      Lazy<GetLocalUserUseCase> bindings,
      Lazy<GetRemoteUserUseCase> task,
      WalletRepository config,
      GetFeatureUseCase metrics,
      SupportInfoLoader events,
      Lazy<LogoutUseCase2> clock,
      TopUpNotificationStore executor,
      ConfigurationRepository2 storage) {
    return new LegacyBridgeInteractorImpl(
        bindings, task, config, metrics, events, clock, executor, storage);
  }

  @Override
  public LegacyBridgeInteractorImpl get() {
    // A new DoubleCheck wrapper is made on each get call, so the memoisation covers one interactor
    // only. Two interactors built from this factory each resolve their own lazy use cases when
    // they first use them.
    return newInstance(
        DoubleCheck.lazy(bindingsProvider),
        DoubleCheck.lazy(taskProvider),
        configProvider.get(),
        metricsProvider.get(),
        eventsProvider.get(),
        DoubleCheck.lazy(clockProvider),
        executorProvider.get(),
        storageProvider.get());
  }
}
