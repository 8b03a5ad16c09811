/*
 * Supplies the enter-phone view model to Dagger from a ValidateCourierIdUseCase and a
 * WalletDependencies, both resolved from their providers on every get().
 */
package app.datasource;

import agent.ValidateCourierIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.wallet10.WalletDependencies;

public final class DataSourceFactory implements Factory<GlovoEnterPhoneViewModel> {
  private final Provider<ValidateCourierIdUseCase> dataSourceProvider;

  private final Provider<WalletDependencies> settingsProvider;

  public DataSourceFactory(Provider<ValidateCourierIdUseCase> dataSourceProvider,
      Provider<WalletDependencies> settingsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.settingsProvider = settingsProvider;
  }

  public static DataSourceFactory create(Provider<ValidateCourierIdUseCase> dataSourceProvider,
      Provider<WalletDependencies> settingsProvider) {
    return new DataSourceFactory(dataSourceProvider, settingsProvider);
  }

  /**
   * This static builder is for callers that already hold both dependencies; the courier-id
   * validator goes to the constructor first.
   */
  public static GlovoEnterPhoneViewModel newInstance(ValidateCourierIdUseCase dataSource,
      WalletDependencies settings) {
    return new GlovoEnterPhoneViewModel(dataSource, settings);
  }

  @Override
  public GlovoEnterPhoneViewModel get() {
    // Each call asks both providers again and returns a new view model.
    return newInstance(dataSourceProvider.get(), settingsProvider.get());
  }
}
