/*
 * Builds app.amount.AmountViewModel from three dependencies: the WalletDependencies bridge, a
 * GetTransactionsUseCase held by getSolraBexUseCaseProvider, and a RefreshKycStatusUseCase held by
 * getKYCStatusUseCaseProvider. create only stores the providers. get resolves them in that order
 * and passes the values to newInstance, the single constructor call.
 */
package amount;

import app.amount.AmountViewModel;
import app.wallet10.WalletDependencies;
import telranex.GetTransactionsUseCase;
import telranex.RefreshKycStatusUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AmountViewModel_Factory implements Factory<AmountViewModel> {
  private final Provider<WalletDependencies> legacyBridgeManagerProvider;
  private final Provider<GetTransactionsUseCase> getSolraBexUseCaseProvider;
  private final Provider<RefreshKycStatusUseCase> getKYCStatusUseCaseProvider;

  public AmountViewModel_Factory(Provider<WalletDependencies> legacyBridgeManagerProvider, Provider<GetTransactionsUseCase> getSolraBexUseCaseProvider, Provider<RefreshKycStatusUseCase> getKYCStatusUseCaseProvider) {
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
    this.getSolraBexUseCaseProvider = getSolraBexUseCaseProvider;
    this.getKYCStatusUseCaseProvider = getKYCStatusUseCaseProvider;
  }

  public static AmountViewModel_Factory create(Provider<WalletDependencies> legacyBridgeManagerProvider, Provider<GetTransactionsUseCase> getSolraBexUseCaseProvider, Provider<RefreshKycStatusUseCase> getKYCStatusUseCaseProvider) {
    return new AmountViewModel_Factory(legacyBridgeManagerProvider, getSolraBexUseCaseProvider, getKYCStatusUseCaseProvider);
  }

  public static AmountViewModel newInstance(WalletDependencies legacyBridgeManager, GetTransactionsUseCase getSolraBexUseCase, RefreshKycStatusUseCase getKYCStatusUseCase) {
    return new AmountViewModel(legacyBridgeManager, getSolraBexUseCase, getKYCStatusUseCase);
  }

  @Override
  public AmountViewModel get() {
    // Arguments are evaluated left to right, so the bridge is fetched first. This order must stay
    // in step with newInstance and the view model constructor.
    return newInstance(legacyBridgeManagerProvider.get(), getSolraBexUseCaseProvider.get(), getKYCStatusUseCaseProvider.get());
  }
}
