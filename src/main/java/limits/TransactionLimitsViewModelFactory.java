/*
 * Creates OtherAmountViewModel instances for dependency injection from providers of a
 * GetBillersUseCase and WalletDependencies. get asks both providers on every call and passes the
 * results to newInstance, which calls the constructor with the use case first. create and the
 * constructor only keep the providers.
 */
package limits;

import agent.GetBillersUseCase;
import app.data.OtherAmountViewModel;
import app.wallet10.WalletDependencies;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TransactionLimitsViewModelFactory implements Factory<OtherAmountViewModel> {
  private final Provider<GetBillersUseCase> getSolraBexUseCaseProvider;
  private final Provider<WalletDependencies> legacyBridgeManagerProvider;

  public TransactionLimitsViewModelFactory(Provider<GetBillersUseCase> getSolraBexUseCaseProvider, Provider<WalletDependencies> legacyBridgeManagerProvider) {
    this.getSolraBexUseCaseProvider = getSolraBexUseCaseProvider;
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  public static TransactionLimitsViewModelFactory create(Provider<GetBillersUseCase> getSolraBexUseCaseProvider, Provider<WalletDependencies> legacyBridgeManagerProvider) {
    return new TransactionLimitsViewModelFactory(getSolraBexUseCaseProvider, legacyBridgeManagerProvider);
  }

  public static OtherAmountViewModel newInstance(GetBillersUseCase getSolraBexUseCase, WalletDependencies legacyBridgeManager) {
    return new OtherAmountViewModel(getSolraBexUseCase, legacyBridgeManager);
  }

  @Override
  public OtherAmountViewModel get() {
    // Each call builds a new view model; whether its dependencies are shared is decided by the
    // providers.
    return newInstance(getSolraBexUseCaseProvider.get(), legacyBridgeManagerProvider.get());
  }
}
