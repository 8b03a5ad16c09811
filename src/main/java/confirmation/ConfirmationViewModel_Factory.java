/*
 * Creates syberel.confirmation.ConfirmationViewModel, the imported class, which in Java takes
 * precedence over any ConfirmationViewModel in this package. Five providers are stored by create
 * or the constructor; get reads each once and hands the values to newInstance, which passes them
 * to the constructor in the same order.
 */
package confirmation;

import app.wallet10.WalletDependencies;
import syberel.confirmation.ConfirmationViewModel;
import telranex.BusinessHoursUseCase;
import telranex.GetBankBalanceUseCase;
import telranex.GetOpenStatusUseCase;
import telranex.TransferToBankUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfirmationViewModel_Factory implements Factory<ConfirmationViewModel> {
  /**
   * Yields the GetOpenStatusUseCase passed first to the view model's constructor.
   */
  private final Provider<GetOpenStatusUseCase> isBusinessHourUseCaseProvider;
  /**
   * Yields GetBankBalanceUseCase, the second constructor argument.
   */
  private final Provider<GetBankBalanceUseCase> getTransferFeesUseCaseProvider;
  private final Provider<TransferToBankUseCase> transferUseCaseProvider;
  /**
   * Yields the WalletDependencies passed fourth, between the transfer use case and
   * BusinessHoursUseCase.
   */
  private final Provider<WalletDependencies> legacyBridgeManagerProvider;
  private final Provider<BusinessHoursUseCase> checkIfBusinessHourUseCaseProvider;

  public ConfirmationViewModel_Factory(Provider<GetOpenStatusUseCase> isBusinessHourUseCaseProvider, Provider<GetBankBalanceUseCase> getTransferFeesUseCaseProvider, Provider<TransferToBankUseCase> transferUseCaseProvider, Provider<WalletDependencies> legacyBridgeManagerProvider, Provider<BusinessHoursUseCase> checkIfBusinessHourUseCaseProvider) {
    this.isBusinessHourUseCaseProvider = isBusinessHourUseCaseProvider;
    this.getTransferFeesUseCaseProvider = getTransferFeesUseCaseProvider;
    this.transferUseCaseProvider = transferUseCaseProvider;
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
    this.checkIfBusinessHourUseCaseProvider = checkIfBusinessHourUseCaseProvider;
  }

  public static ConfirmationViewModel_Factory create(Provider<GetOpenStatusUseCase> isBusinessHourUseCaseProvider, Provider<GetBankBalanceUseCase> getTransferFeesUseCaseProvider, Provider<TransferToBankUseCase> transferUseCaseProvider, Provider<WalletDependencies> legacyBridgeManagerProvider, Provider<BusinessHoursUseCase> checkIfBusinessHourUseCaseProvider) {
    return new ConfirmationViewModel_Factory(isBusinessHourUseCaseProvider, getTransferFeesUseCaseProvider, transferUseCaseProvider, legacyBridgeManagerProvider, checkIfBusinessHourUseCaseProvider);
  }

  /**
   * Builds the view model from ready values without providers; the five arguments go to the
   * constructor in the order received.
   */
  public static ConfirmationViewModel newInstance(GetOpenStatusUseCase isBusinessHourUseCase, GetBankBalanceUseCase getTransferFeesUseCase, TransferToBankUseCase transferUseCase, WalletDependencies legacyBridgeManager, BusinessHoursUseCase checkIfBusinessHourUseCase) {
    return new ConfirmationViewModel(isBusinessHourUseCase, getTransferFeesUseCase, transferUseCase, legacyBridgeManager, checkIfBusinessHourUseCase);
  }

  @Override
  public ConfirmationViewModel get() {
    // Each call fetches all five dependencies and returns a new view model; Java evaluates the
    // arguments left to right, so the providers are asked in argument order.
    return newInstance(isBusinessHourUseCaseProvider.get(), getTransferFeesUseCaseProvider.get(), transferUseCaseProvider.get(), legacyBridgeManagerProvider.get(), checkIfBusinessHourUseCaseProvider.get());
  }
}
