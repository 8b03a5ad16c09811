package app.datasource;

import agent.ValidateCourierIdUseCase;

import rt.e_2;

import xt.a_2;

import app.wallet10.WalletDependencies;

/**
 * Each get() creates a new GlovoEnterPhoneViewModel from the two providers.
 */
public final class DataSourceFactory implements e_2<GlovoEnterPhoneViewModel> {
  private final a_2<ValidateCourierIdUseCase> dataSourceProvider;

  private final a_2<WalletDependencies> settingsProvider;

  public DataSourceFactory(a_2<ValidateCourierIdUseCase> dataSourceProvider,
      a_2<WalletDependencies> settingsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.settingsProvider = settingsProvider;
  }

  public static DataSourceFactory create(a_2<ValidateCourierIdUseCase> dataSourceProvider,
      a_2<WalletDependencies> settingsProvider) {
    return new DataSourceFactory(dataSourceProvider, settingsProvider);
  }

  /**
   * Argument order must match the view model constructor: courier validation first, then wallet
   * dependencies.
   */
  public static GlovoEnterPhoneViewModel newInstance(ValidateCourierIdUseCase dataSource,
      WalletDependencies settings) {
    return new GlovoEnterPhoneViewModel(dataSource, settings);
  }

  @Override
  public GlovoEnterPhoneViewModel get() {
    // Both providers are called on every get(), so their scoping decides whether instances are
    // shared.
    return newInstance(dataSourceProvider.get(), settingsProvider.get());
  }
}
