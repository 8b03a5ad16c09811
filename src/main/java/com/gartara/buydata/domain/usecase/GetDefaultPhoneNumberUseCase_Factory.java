/*
 * Supplies GetDefaultPhoneNumberUseCase instances that need both a ConfigurationRepository and a
 * WalletDependencies object. get() resolves each stored provider and passes both values to
 * newInstance, which calls the constructor directly. create builds the factory from the two
 * providers.
 */
package com.gartara.buydata.domain.usecase;

import com.gartara.buydata.domain.repository.ConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.wallet10.WalletDependencies;

public final class GetDefaultPhoneNumberUseCase_Factory implements Factory<GetDefaultPhoneNumberUseCase> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<WalletDependencies> legacyBridgeManagerProvider;

  /**
   * Both providers are kept unresolved until get() runs.
   */
  public GetDefaultPhoneNumberUseCase_Factory(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<WalletDependencies> legacyBridgeManagerProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  @Override
  public GetDefaultPhoneNumberUseCase get() {
    // Java evaluates arguments left to right, so the configuration repository is fetched before
    // the wallet dependencies. The argument order must match newInstance's parameters, with
    // configuration first.
    return newInstance(configurationRepositoryProvider.get(), legacyBridgeManagerProvider.get());
  }

  public static GetDefaultPhoneNumberUseCase_Factory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<WalletDependencies> legacyBridgeManagerProvider) {
    return new GetDefaultPhoneNumberUseCase_Factory(configurationRepositoryProvider, legacyBridgeManagerProvider);
  }

  public static GetDefaultPhoneNumberUseCase newInstance(
      ConfigurationRepository configurationRepository, WalletDependencies legacyBridgeManager) {
    return new GetDefaultPhoneNumberUseCase(configurationRepository, legacyBridgeManager);
  }
}
