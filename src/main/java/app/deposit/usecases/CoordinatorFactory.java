/*
 * Builds SendTopUpUseCase for Dagger from four dependencies: WithdrawalApi2,
 * NotifyNewServiceUpdateUseCase, GetRemoteWalletsUseCase and AccountRepository2. StatelessFactory
 * and ProcessorFactory produce the second and third of these types. get resolves the four
 * providers left to right and hands them to newInstance, which passes them to the constructor in
 * the same positions.
 */
package app.deposit.usecases;

import pay.api.AccountRepository2;
import pay.api.WithdrawalApi2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoordinatorFactory implements Factory<SendTopUpUseCase> {
  private final Provider<WithdrawalApi2> provider;

  private final Provider<NotifyNewServiceUpdateUseCase> configProvider;

  private final Provider<GetRemoteWalletsUseCase> mapperProvider;

  private final Provider<AccountRepository2> loggerProvider;

  public CoordinatorFactory(Provider<WithdrawalApi2> provider,
      Provider<NotifyNewServiceUpdateUseCase> configProvider,
      Provider<GetRemoteWalletsUseCase> mapperProvider,
      Provider<AccountRepository2> loggerProvider) {
    this.provider = provider;
    this.configProvider = configProvider;
    this.mapperProvider = mapperProvider;
    this.loggerProvider = loggerProvider;
  }

  public static CoordinatorFactory create(Provider<WithdrawalApi2> provider,
      Provider<NotifyNewServiceUpdateUseCase> configProvider,
      Provider<GetRemoteWalletsUseCase> mapperProvider,
      Provider<AccountRepository2> loggerProvider) {
    return new CoordinatorFactory(provider, configProvider, mapperProvider, loggerProvider);
  }

  /**
   * The parameters config, mapper and logger receive the notify use case, the remote-wallets use
   * case and the account repository; position, not name, decides which constructor slot each
   * fills.
   */
  public static SendTopUpUseCase newInstance(WithdrawalApi2 provider,
      NotifyNewServiceUpdateUseCase config, GetRemoteWalletsUseCase mapper,
      AccountRepository2 logger) {
    return new SendTopUpUseCase(provider, config, mapper, logger);
  }

  @Override
  public SendTopUpUseCase get() {
    return newInstance(provider.get(), configProvider.get(), mapperProvider.get(), loggerProvider.get());
  }
}
