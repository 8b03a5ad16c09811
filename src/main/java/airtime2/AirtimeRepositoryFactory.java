package airtime2;

import com.gartara.airtime.data.remote.AirtimeService;
import com.gartara.airtime.data.remote.WithdrawService;

import airtime.AirtimeLocalDataSource;

import rt.e_2;

import xt.a_2;

/**
 * Factory for AirtimeRepository; each get() call builds a new repository from the three providers,
 * with no caching here.
 */
public final class AirtimeRepositoryFactory implements e_2<AirtimeRepository> {
  private final a_2<AirtimeLocalDataSource> repositoryProvider;

  private final a_2<AirtimeService> airtimeServiceProvider;

  private final a_2<WithdrawService> withdrawServiceProvider;

  public AirtimeRepositoryFactory(
      a_2<AirtimeLocalDataSource> repositoryProvider,
      a_2<AirtimeService> airtimeServiceProvider,
      a_2<WithdrawService> withdrawServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.airtimeServiceProvider = airtimeServiceProvider;
    this.withdrawServiceProvider = withdrawServiceProvider;
  }

  public static AirtimeRepositoryFactory create(
      a_2<AirtimeLocalDataSource> repositoryProvider,
      a_2<AirtimeService> airtimeServiceProvider,
      a_2<WithdrawService> withdrawServiceProvider) {
    return new AirtimeRepositoryFactory(
        repositoryProvider, airtimeServiceProvider, withdrawServiceProvider);
  }

  /**
   * Builds the repository directly from ready dependencies, so it can be called without providers.
   * Argument order must match the AirtimeRepository constructor.
   */
  public static AirtimeRepository newInstance(
      AirtimeLocalDataSource repository,
      AirtimeService airtimeService,
      WithdrawService withdrawService) {
    return new AirtimeRepository(repository, airtimeService, withdrawService);
  }

  @Override
  public AirtimeRepository get() {
    // Providers are resolved on every call, so any scoping depends on the providers passed in.
    return newInstance(repositoryProvider.get(), airtimeServiceProvider.get(), withdrawServiceProvider.get());
  }
}
