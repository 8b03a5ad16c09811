package selectamount;

import agent.GetAmountOptionsUseCase;
import agent.GetBillersUseCase;
import app.domain.inject.ValidateCustomerRefUseCase;
import app.wallet10.WalletDependencies;
import bills.select_amount.DomesticSelectAmountViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DomesticSelectAmountViewModelFactory implements Factory<DomesticSelectAmountViewModel> {
  private final Provider<GetBillersUseCase> getSolraBexUseCaseProvider;
  private final Provider<GetAmountOptionsUseCase> getAmountOptionsUseCaseProvider;
  private final Provider<WalletDependencies> legacyBridgeManagerProvider;
  private final Provider<ValidateCustomerRefUseCase> validateCustomerRefProvider;

  public DomesticSelectAmountViewModelFactory(Provider<GetBillersUseCase> getSolraBexUseCaseProvider, Provider<GetAmountOptionsUseCase> getAmountOptionsUseCaseProvider, Provider<WalletDependencies> legacyBridgeManagerProvider, Provider<ValidateCustomerRefUseCase> validateCustomerRefProvider) {
    this.getSolraBexUseCaseProvider = getSolraBexUseCaseProvider;
    this.getAmountOptionsUseCaseProvider = getAmountOptionsUseCaseProvider;
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
    this.validateCustomerRefProvider = validateCustomerRefProvider;
  }

  public static DomesticSelectAmountViewModelFactory create(Provider<GetBillersUseCase> getSolraBexUseCaseProvider, Provider<GetAmountOptionsUseCase> getAmountOptionsUseCaseProvider, Provider<WalletDependencies> legacyBridgeManagerProvider, Provider<ValidateCustomerRefUseCase> validateCustomerRefProvider) {
    return new DomesticSelectAmountViewModelFactory(getSolraBexUseCaseProvider, getAmountOptionsUseCaseProvider, legacyBridgeManagerProvider, validateCustomerRefProvider);
  }

  public static DomesticSelectAmountViewModel newInstance(GetBillersUseCase getSolraBexUseCase, GetAmountOptionsUseCase getAmountOptionsUseCase, WalletDependencies legacyBridgeManager, ValidateCustomerRefUseCase validateCustomerRef) {
    return new DomesticSelectAmountViewModel(getSolraBexUseCase, getAmountOptionsUseCase, legacyBridgeManager, validateCustomerRef);
  }

  @Override
  public DomesticSelectAmountViewModel get() {
    return newInstance(getSolraBexUseCaseProvider.get(), getAmountOptionsUseCaseProvider.get(), legacyBridgeManagerProvider.get(), validateCustomerRefProvider.get());
  }
}
