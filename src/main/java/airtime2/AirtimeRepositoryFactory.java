package airtime2;

import com.gartara.airtime.data.remote.AirtimeService;
import com.gartara.airtime.data.remote.WithdrawService;

import airtime.AirtimeLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for AirtimeRepositoryImpl; each get() call builds a new repository from the three providers,
 * with no caching here.
 */
public final class AirtimeRepositoryFactory implements Factory<AirtimeRepositoryImpl> {
  private final Provider<AirtimeLocalDataSource> repositoryProvider;

  private final Provider<AirtimeService> airtimeServiceProvider;

  private final Provider<WithdrawService> withdrawServiceProvider;

  public AirtimeRepositoryFactory(
      Provider<AirtimeLocalDataSource> repositoryProvider,
      Provider<AirtimeService> airtimeServiceProvider,
      Provider<WithdrawService> withdrawServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.airtimeServiceProvider = airtimeServiceProvider;
    this.withdrawServiceProvider = withdrawServiceProvider;
  }

  public static AirtimeRepositoryFactory create(
      Provider<AirtimeLocalDataSource> repositoryProvider,
      Provider<AirtimeService> airtimeServiceProvider,
      Provider<WithdrawService> withdrawServiceProvider) {
    return new AirtimeRepositoryFactory(
        repositoryProvider, airtimeServiceProvider, withdrawServiceProvider);
  }

  /**
   * Builds the repository directly from ready dependencies, so it can be called without providers.
   * Argument order must match the AirtimeRepositoryImpl constructor.
   */
  public static AirtimeRepositoryImpl newInstance(
      AirtimeLocalDataSource repository,
      AirtimeService airtimeService,
      WithdrawService withdrawService) {
    return new AirtimeRepositoryImpl(repository, airtimeService, withdrawService);
  }

  @Override
  public AirtimeRepositoryImpl get() {
    // Providers are resolved on every call, so any scoping depends on the providers passed in.
    return newInstance(repositoryProvider.get(), airtimeServiceProvider.get(), withdrawServiceProvider.get());
  }
}
