package billdetails;

import agent.GetAgentCommissionUseCase;
import agent.GetCashbackPercentageUseCase2;
import app.core3.AppCommunicationChannel;
import app.domain.inject.CreateBillUseCase;
import app.domain.inject.GetBillUseCase;
import app.domain.inject.ValidateCustomerRefUseCase;
import app.enums.BillDetailsViewModel2;
import app.wallet10.WalletDependencies;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BillDetailsViewModelFactory implements Factory<BillDetailsViewModel2> {
  private final Provider<CreateBillUseCase> createBillUseCaseProvider;
  private final Provider<GetBillUseCase> getBillDetailsUseCaseProvider;
  private final Provider<GetCashbackPercentageUseCase2> getCashbackPercentageUseCaseProvider;
  private final Provider<WalletDependencies> legacyBridgeManagerProvider;
  private final Provider<AppCommunicationChannel> appCommunicationChannelProvider;
  private final Provider<GetAgentCommissionUseCase> getAgentCommissionUseCaseProvider;
  private final Provider<ValidateCustomerRefUseCase> validateCustomerRefUseCaseProvider;

  public BillDetailsViewModelFactory(Provider<CreateBillUseCase> createBillUseCaseProvider, Provider<GetBillUseCase> getBillDetailsUseCaseProvider, Provider<GetCashbackPercentageUseCase2> getCashbackPercentageUseCaseProvider, Provider<WalletDependencies> legacyBridgeManagerProvider, Provider<AppCommunicationChannel> appCommunicationChannelProvider, Provider<GetAgentCommissionUseCase> getAgentCommissionUseCaseProvider, Provider<ValidateCustomerRefUseCase> validateCustomerRefUseCaseProvider) {
    this.createBillUseCaseProvider = createBillUseCaseProvider;
    this.getBillDetailsUseCaseProvider = getBillDetailsUseCaseProvider;
    this.getCashbackPercentageUseCaseProvider = getCashbackPercentageUseCaseProvider;
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
    this.appCommunicationChannelProvider = appCommunicationChannelProvider;
    this.getAgentCommissionUseCaseProvider = getAgentCommissionUseCaseProvider;
    this.validateCustomerRefUseCaseProvider = validateCustomerRefUseCaseProvider;
  }

  public static BillDetailsViewModelFactory create(Provider<CreateBillUseCase> createBillUseCaseProvider, Provider<GetBillUseCase> getBillDetailsUseCaseProvider, Provider<GetCashbackPercentageUseCase2> getCashbackPercentageUseCaseProvider, Provider<WalletDependencies> legacyBridgeManagerProvider, Provider<AppCommunicationChannel> appCommunicationChannelProvider, Provider<GetAgentCommissionUseCase> getAgentCommissionUseCaseProvider, Provider<ValidateCustomerRefUseCase> validateCustomerRefUseCaseProvider) {
    return new BillDetailsViewModelFactory(createBillUseCaseProvider, getBillDetailsUseCaseProvider, getCashbackPercentageUseCaseProvider, legacyBridgeManagerProvider, appCommunicationChannelProvider, getAgentCommissionUseCaseProvider, validateCustomerRefUseCaseProvider);
  }

  public static BillDetailsViewModel2 newInstance(CreateBillUseCase createBillUseCase, GetBillUseCase getBillDetailsUseCase, GetCashbackPercentageUseCase2 getCashbackPercentageUseCase, WalletDependencies legacyBridgeManager, AppCommunicationChannel appCommunicationChannel, GetAgentCommissionUseCase getAgentCommissionUseCase, ValidateCustomerRefUseCase validateCustomerRefUseCase) {
    return new BillDetailsViewModel2(createBillUseCase, getBillDetailsUseCase, getCashbackPercentageUseCase, legacyBridgeManager, appCommunicationChannel, getAgentCommissionUseCase, validateCustomerRefUseCase);
  }

  @Override
  public BillDetailsViewModel2 get() {
    return newInstance(createBillUseCaseProvider.get(), getBillDetailsUseCaseProvider.get(), getCashbackPercentageUseCaseProvider.get(), legacyBridgeManagerProvider.get(), appCommunicationChannelProvider.get(), getAgentCommissionUseCaseProvider.get(), validateCustomerRefUseCaseProvider.get());
  }
}
