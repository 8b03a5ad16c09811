/*
 * Creates ConfirmationViewModel instances from three use cases: get reads each provider once and
 * passes the results to newInstance, which calls the constructor. With no import for that name,
 * ConfirmationViewModel here is the class in this same package, not the syberel one built by
 * ConfirmationViewModel_Factory.
 */
package confirmation;

import app.usecase.GetTransferFeesUseCase;
import app.usecase.GetWalletInfoUseCase;
import app.usecase.MakeTransactionUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfirmationViewModelFactory implements Factory<ConfirmationViewModel> {
  /**
   * The three providers are held unread; nothing is fetched until get runs.
   */
  private final Provider<GetWalletInfoUseCase> getWalletInfoUseCaseProvider;
  private final Provider<GetTransferFeesUseCase> getTransferFeesUseCaseProvider;
  private final Provider<MakeTransactionUseCase> makeTransactionUseCaseProvider;

  public ConfirmationViewModelFactory(Provider<GetWalletInfoUseCase> getWalletInfoUseCaseProvider, Provider<GetTransferFeesUseCase> getTransferFeesUseCaseProvider, Provider<MakeTransactionUseCase> makeTransactionUseCaseProvider) {
    this.getWalletInfoUseCaseProvider = getWalletInfoUseCaseProvider;
    this.getTransferFeesUseCaseProvider = getTransferFeesUseCaseProvider;
    this.makeTransactionUseCaseProvider = makeTransactionUseCaseProvider;
  }

  public static ConfirmationViewModelFactory create(Provider<GetWalletInfoUseCase> getWalletInfoUseCaseProvider, Provider<GetTransferFeesUseCase> getTransferFeesUseCaseProvider, Provider<MakeTransactionUseCase> makeTransactionUseCaseProvider) {
    return new ConfirmationViewModelFactory(getWalletInfoUseCaseProvider, getTransferFeesUseCaseProvider, makeTransactionUseCaseProvider);
  }

  /**
   * Lets the view model be built from ready values, without providers; arguments keep the order
   * wallet info, transfer fees, make transaction, matching the constructor.
   */
  public static ConfirmationViewModel newInstance(GetWalletInfoUseCase getWalletInfoUseCase, GetTransferFeesUseCase getTransferFeesUseCase, MakeTransactionUseCase makeTransactionUseCase) {
    return new ConfirmationViewModel(getWalletInfoUseCase, getTransferFeesUseCase, makeTransactionUseCase);
  }

  @Override
  public ConfirmationViewModel get() {
    // Each get yields a new view model, since newInstance always calls the constructor.
    return newInstance(getWalletInfoUseCaseProvider.get(), getTransferFeesUseCaseProvider.get(), makeTransactionUseCaseProvider.get());
  }
}
