/*
 * Builds GetWalletTransactionsUseCase from five providers: the transaction repository, local and
 * remote wallet lookups, the local user lookup and composite analytics. The constructor and create
 * only store the providers; get resolves all five and passes them through newInstance into the use
 * case constructor, so no dependency is created until a use case is actually requested.
 */
package app.di.presenters2;

import analytics.CompositeAnalyticsProvider;
import app.repository.TransactionRepository;
import app.user.GetLocalUserUseCase;
import app.wallet8.GetRemoteWalletsUseCase;
import app.wallet8.LocalWalletsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetWalletTransactionsUseCaseFactory implements Factory<GetWalletTransactionsUseCase> {
  private final Provider<TransactionRepository> transactionRepository;

  private final Provider<LocalWalletsUseCase> localWalletsUseCase;

  private final Provider<GetRemoteWalletsUseCase> getRemoteWalletsUseCase;

  private final Provider<GetLocalUserUseCase> getLocalUserUseCase;

  private final Provider<CompositeAnalyticsProvider> compositeAnalyticsProvider;

  /**
   * Parameter order here, in create and in newInstance must stay the same, because get and create
   * pass values positionally: repository, local wallets, remote wallets, local user, analytics.
   */
  public GetWalletTransactionsUseCaseFactory(Provider<TransactionRepository> transactionRepository,
      Provider<LocalWalletsUseCase> localWalletsUseCase,
      Provider<GetRemoteWalletsUseCase> getRemoteWalletsUseCase,
      Provider<GetLocalUserUseCase> getLocalUserUseCase,
      Provider<CompositeAnalyticsProvider> compositeAnalyticsProvider) {
    this.transactionRepository = transactionRepository;
    this.localWalletsUseCase = localWalletsUseCase;
    this.getRemoteWalletsUseCase = getRemoteWalletsUseCase;
    this.getLocalUserUseCase = getLocalUserUseCase;
    this.compositeAnalyticsProvider = compositeAnalyticsProvider;
  }

  public static GetWalletTransactionsUseCaseFactory create(Provider<TransactionRepository> transactionRepository,
      Provider<LocalWalletsUseCase> localWalletsUseCase,
      Provider<GetRemoteWalletsUseCase> getRemoteWalletsUseCase,
      Provider<GetLocalUserUseCase> getLocalUserUseCase,
      Provider<CompositeAnalyticsProvider> compositeAnalyticsProvider) {
    return new GetWalletTransactionsUseCaseFactory(transactionRepository, localWalletsUseCase, getRemoteWalletsUseCase, getLocalUserUseCase, compositeAnalyticsProvider);
  }

  /**
   * Lets callers that already hold all five dependencies build the use case directly; the values
   * go to the constructor unchanged.
   */
  public static GetWalletTransactionsUseCase newInstance(
      TransactionRepository transactionRepository, LocalWalletsUseCase localWalletsUseCase,
      GetRemoteWalletsUseCase getRemoteWalletsUseCase, GetLocalUserUseCase getLocalUserUseCase,
      CompositeAnalyticsProvider compositeAnalyticsProvider) {
    return new GetWalletTransactionsUseCase(transactionRepository, localWalletsUseCase, getRemoteWalletsUseCase, getLocalUserUseCase, compositeAnalyticsProvider);
  }

  @Override
  public GetWalletTransactionsUseCase get() {
    // Each call resolves the five providers left to right and builds a new use case; whether the
    // two wallet use cases and the repository are shared across calls depends on how their
    // providers are scoped.
    return newInstance(transactionRepository.get(), localWalletsUseCase.get(), getRemoteWalletsUseCase.get(), getLocalUserUseCase.get(), compositeAnalyticsProvider.get());
  }
}
