/*
 * Builds ConfirmingTopUpViewModel objects from two providers. get() pulls a WalletDependencies and
 * a GetTopUpStatusUseCase and passes them to the constructor through newInstance, so the view
 * model gets both values at construction and nothing is set afterwards.
 */
package app.cache2;

import app.deposit.usecases.GetTopUpStatusUseCase;

import app.wallet10.WalletDependencies;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheFactory implements Factory<ConfirmingTopUpViewModel> {
  private final Provider<WalletDependencies> configProvider;

  private final Provider<GetTopUpStatusUseCase> loggerProvider;

  public CacheFactory(
      Provider<WalletDependencies> configProvider, Provider<GetTopUpStatusUseCase> loggerProvider) {
    this.configProvider = configProvider;
    this.loggerProvider = loggerProvider;
  }

  public static CacheFactory create(
      Provider<WalletDependencies> configProvider, Provider<GetTopUpStatusUseCase> loggerProvider) {
    return new CacheFactory(configProvider, loggerProvider);
  }

  /**
   * Static path for callers that already hold the two values and want to skip the providers. The
   * argument order matches the view model constructor.
   */
  public static ConfirmingTopUpViewModel newInstance(
      WalletDependencies config, GetTopUpStatusUseCase logger) {
    return new ConfirmingTopUpViewModel(config, logger);
  }

  @Override
  public ConfirmingTopUpViewModel get() {
    // Both providers are asked again on every call, so whether two view models share these objects
    // depends on how the providers are scoped.
    return newInstance(configProvider.get(), loggerProvider.get());
  }
}
