/*
 * Builds OtherAmountViewModel for Dagger with a GetAccountInfoUseCase taken from a provider. The
 * provider is queried on each get, which then constructs a new view model through newInstance.
 * Code that already holds a use case can call newInstance itself.
 */
package app.wallet.amount;

import app.usecase.GetAccountInfoUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OtherAmountViewModelFactory implements Factory<OtherAmountViewModel> {
  private final Provider<GetAccountInfoUseCase> getAccountInfoUseCaseProvider;

  public OtherAmountViewModelFactory(Provider<GetAccountInfoUseCase> getAccountInfoUseCaseProvider) {
    this.getAccountInfoUseCaseProvider = getAccountInfoUseCaseProvider;
  }

  public static OtherAmountViewModelFactory create(Provider<GetAccountInfoUseCase> getAccountInfoUseCaseProvider) {
    return new OtherAmountViewModelFactory(getAccountInfoUseCaseProvider);
  }

  public static OtherAmountViewModel newInstance(GetAccountInfoUseCase getAccountInfoUseCase) {
    return new OtherAmountViewModel(getAccountInfoUseCase);
  }

  @Override
  public OtherAmountViewModel get() {
    return newInstance(getAccountInfoUseCaseProvider.get());
  }
}
