/*
 * Creates a SendTopUpViewModel by taking a SendTopUpUseCase and a WalletDependencies from their
 * providers and passing both to its constructor. No members are injected afterwards. Each get()
 * therefore returns a new object built from constructor arguments alone.
 */
package app.deposit.summary;

import app.deposit.usecases.SendTopUpUseCase;
import app.wallet10.WalletDependencies;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepositSummaryPresenterFactory implements Factory<SendTopUpViewModel> {
  private final Provider<SendTopUpUseCase> presenterProvider;

  private final Provider<WalletDependencies> dataProvider;

  public DepositSummaryPresenterFactory(Provider<SendTopUpUseCase> presenterProvider,
      Provider<WalletDependencies> dataProvider) {
    this.presenterProvider = presenterProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public SendTopUpViewModel get() {
    // Java evaluates arguments left to right, so presenterProvider is queried before dataProvider.
    // Both are queried once per call.
    return newInstance(presenterProvider.get(), dataProvider.get());
  }

  public static DepositSummaryPresenterFactory create(
      Provider<SendTopUpUseCase> presenterProvider, Provider<WalletDependencies> dataProvider) {
    return new DepositSummaryPresenterFactory(presenterProvider, dataProvider);
  }

  public static SendTopUpViewModel newInstance(SendTopUpUseCase presenter, WalletDependencies data) {
    return new SendTopUpViewModel(presenter, data);
  }
}
