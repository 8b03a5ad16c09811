/*
 * Supplies ConfigRepositoryImpl instances to Dagger. get() takes one AirtimeService and one
 * WalletDependencies from the stored providers and passes them, in that order, to newInstance,
 * which calls the constructor. create and the public constructor only store the providers, so
 * nothing is resolved until get() runs.
 */
package airtime2;

import com.gartara.airtime.data.remote.AirtimeService;

import app.wallet10.WalletDependencies;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for ConfigRepositoryImpl; every get() builds a new use case from the service and wallet
 * dependencies.
 */
public final class AirtimeUseCaseFactory implements Factory<ConfigRepositoryImpl> {
  private final Provider<AirtimeService> airtimeServiceProvider;

  private final Provider<WalletDependencies> useCaseProvider;

  public AirtimeUseCaseFactory(
      Provider<AirtimeService> airtimeServiceProvider,
      Provider<WalletDependencies> useCaseProvider) {
    this.airtimeServiceProvider = airtimeServiceProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static AirtimeUseCaseFactory create(
      Provider<AirtimeService> airtimeServiceProvider,
      Provider<WalletDependencies> useCaseProvider) {
    return new AirtimeUseCaseFactory(airtimeServiceProvider, useCaseProvider);
  }

  /**
   * Builds the use case from ready dependencies, with no providers involved. The argument order
   * must match the ConfigRepositoryImpl constructor.
   */
  public static ConfigRepositoryImpl newInstance(AirtimeService airtimeService,
      WalletDependencies walletUseCase) {
    return new ConfigRepositoryImpl(airtimeService, walletUseCase);
  }

  @Override
  public ConfigRepositoryImpl get() {
    return newInstance(airtimeServiceProvider.get(), useCaseProvider.get());
  }
}
