package customerref;

import agent.GetAmountOptionsUseCase;
import app.bills.CustomerRefViewModel;
import app.domain.inject.GetRecentBillsUseCase;
import app.domain.inject.ValidateCustomerRefUseCase;
import app.wallet10.WalletDependencies;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CustomerRefViewModelFactory implements Factory<CustomerRefViewModel> {
  private final Provider<ValidateCustomerRefUseCase> validateCustomerRefUseCaseProvider;
  private final Provider<GetAmountOptionsUseCase> getAmountOptionsUseCaseProvider;
  private final Provider<GetRecentBillsUseCase> recentBillsUseCaseProvider;
  private final Provider<WalletDependencies> legacyBridgeManagerProvider;

  public CustomerRefViewModelFactory(Provider<ValidateCustomerRefUseCase> validateCustomerRefUseCaseProvider, Provider<GetAmountOptionsUseCase> getAmountOptionsUseCaseProvider, Provider<GetRecentBillsUseCase> recentBillsUseCaseProvider, Provider<WalletDependencies> legacyBridgeManagerProvider) {
    this.validateCustomerRefUseCaseProvider = validateCustomerRefUseCaseProvider;
    this.getAmountOptionsUseCaseProvider = getAmountOptionsUseCaseProvider;
    this.recentBillsUseCaseProvider = recentBillsUseCaseProvider;
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  public static CustomerRefViewModelFactory create(Provider<ValidateCustomerRefUseCase> validateCustomerRefUseCaseProvider, Provider<GetAmountOptionsUseCase> getAmountOptionsUseCaseProvider, Provider<GetRecentBillsUseCase> recentBillsUseCaseProvider, Provider<WalletDependencies> legacyBridgeManagerProvider) {
    return new CustomerRefViewModelFactory(validateCustomerRefUseCaseProvider, getAmountOptionsUseCaseProvider, recentBillsUseCaseProvider, legacyBridgeManagerProvider);
  }

  public static CustomerRefViewModel newInstance(ValidateCustomerRefUseCase validateCustomerRefUseCase, GetAmountOptionsUseCase getAmountOptionsUseCase, GetRecentBillsUseCase recentBillsUseCase, WalletDependencies legacyBridgeManager) {
    return new CustomerRefViewModel(validateCustomerRefUseCase, getAmountOptionsUseCase, recentBillsUseCase, legacyBridgeManager);
  }

  @Override
  public CustomerRefViewModel get() {
    return newInstance(validateCustomerRefUseCaseProvider.get(), getAmountOptionsUseCaseProvider.get(), recentBillsUseCaseProvider.get(), legacyBridgeManagerProvider.get());
  }
}
