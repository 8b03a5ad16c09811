/*
 * Dagger factory for the wallet to mobile money view model: get() asks the provider for a
 * DefaultWalletUseCase and builds a new WalletToMobileMoneyViewModel with it, and that view
 * model's construction at once starts loading the default wallet.
 */
package transfer;

import app.usecase.DefaultWalletUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WalletToMobileMoneyViewModelFactory implements Factory<WalletToMobileMoneyViewModel> {
  private final Provider<DefaultWalletUseCase> defaultWalletUseCaseProvider;

  public WalletToMobileMoneyViewModelFactory(Provider<DefaultWalletUseCase> defaultWalletUseCaseProvider) {
    this.defaultWalletUseCaseProvider = defaultWalletUseCaseProvider;
  }

  public static WalletToMobileMoneyViewModelFactory create(Provider<DefaultWalletUseCase> defaultWalletUseCaseProvider) {
    return new WalletToMobileMoneyViewModelFactory(defaultWalletUseCaseProvider);
  }

  public static WalletToMobileMoneyViewModel newInstance(DefaultWalletUseCase defaultWalletUseCase) {
    return new WalletToMobileMoneyViewModel(defaultWalletUseCase);
  }

  @Override
  public WalletToMobileMoneyViewModel get() {
    // Nothing is cached, so each call builds a separate view model with its own wallet load.
    return newInstance(defaultWalletUseCaseProvider.get());
  }
}
