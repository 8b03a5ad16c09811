/*
 * Builds a MobileMoneyDepositFormViewModel from seven injected providers. The constructor and
 * create only store the providers, so nothing is resolved until get() runs. get() asks each
 * provider once and hands the results to newInstance, which calls the view model constructor
 * directly. Each get() call therefore constructs a new view model, while whether the seven
 * dependencies are shared or fresh depends on the providers supplied. No member injection follows
 * construction here, so the view model receives everything through its constructor.
 */
package app.depositform;

import app.deposit.usecases.GetConfigurationUseCase;
import app.deposit.usecases.GetFeesUseCase;
import app.deposit.usecases.GetLastUsedNumbersUseCase;
import app.deposit.usecases.GetTopUpInfoUseCase;
import app.deposit.usecases.RequestOTPVerificationUseCase;

import app.providers.DisabledProviders;

import app.wallet10.WalletDependencies;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileMoneyDepositFormViewModelFactory implements Factory<MobileMoneyDepositFormViewModel> {
  /**
   * The providers are kept unresolved so that creating this factory builds none of the use cases;
   * each one is asked for a value only inside get().
   */
  private final Provider<GetConfigurationUseCase> getConfigurationUseCaseProvider;

  private final Provider<GetLastUsedNumbersUseCase> getLastUsedNumbersUseCaseProvider;

  private final Provider<GetFeesUseCase> getFeesUseCaseProvider;

  private final Provider<RequestOTPVerificationUseCase> requestOTPVerificationUseCaseProvider;

  private final Provider<WalletDependencies> walletDependenciesProvider;

  private final Provider<GetTopUpInfoUseCase> getTopUpInfoUseCaseProvider;

  private final Provider<DisabledProviders> disabledProvidersProvider;

  public MobileMoneyDepositFormViewModelFactory(Provider<GetConfigurationUseCase> getConfigurationUseCaseProvider,
      Provider<GetLastUsedNumbersUseCase> getLastUsedNumbersUseCaseProvider, Provider<GetFeesUseCase> getFeesUseCaseProvider,
      Provider<RequestOTPVerificationUseCase> requestOTPVerificationUseCaseProvider,
      Provider<WalletDependencies> walletDependenciesProvider,
      Provider<GetTopUpInfoUseCase> getTopUpInfoUseCaseProvider, Provider<DisabledProviders> disabledProvidersProvider) {
    this.getConfigurationUseCaseProvider = getConfigurationUseCaseProvider;
    this.getLastUsedNumbersUseCaseProvider = getLastUsedNumbersUseCaseProvider;
    this.getFeesUseCaseProvider = getFeesUseCaseProvider;
    this.requestOTPVerificationUseCaseProvider = requestOTPVerificationUseCaseProvider;
    this.walletDependenciesProvider = walletDependenciesProvider;
    this.getTopUpInfoUseCaseProvider = getTopUpInfoUseCaseProvider;
    this.disabledProvidersProvider = disabledProvidersProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and passes them through unchanged, so
   * a caller can get a factory without using new.
   */
  public static MobileMoneyDepositFormViewModelFactory create(
      Provider<GetConfigurationUseCase> getConfigurationUseCaseProvider,
      Provider<GetLastUsedNumbersUseCase> getLastUsedNumbersUseCaseProvider, Provider<GetFeesUseCase> getFeesUseCaseProvider,
      Provider<RequestOTPVerificationUseCase> requestOTPVerificationUseCaseProvider,
      Provider<WalletDependencies> walletDependenciesProvider,
      Provider<GetTopUpInfoUseCase> getTopUpInfoUseCaseProvider, Provider<DisabledProviders> disabledProvidersProvider) {
    return new MobileMoneyDepositFormViewModelFactory(getConfigurationUseCaseProvider,
        getLastUsedNumbersUseCaseProvider, getFeesUseCaseProvider, requestOTPVerificationUseCaseProvider,
        walletDependenciesProvider, getTopUpInfoUseCaseProvider, disabledProvidersProvider);
  }

  /**
   * Builds the view model from values that are already resolved, without touching any provider, so
   * a caller holding concrete use cases can construct it directly; the argument order matches the
   * view model constructor.
   */
  public static MobileMoneyDepositFormViewModel newInstance(
      GetConfigurationUseCase getConfigurationUseCase,
      GetLastUsedNumbersUseCase getLastUsedNumbersUseCase, GetFeesUseCase getFeesUseCase,
      RequestOTPVerificationUseCase requestOTPVerificationUseCase,
      WalletDependencies walletDependencies, GetTopUpInfoUseCase getTopUpInfoUseCase,
      DisabledProviders disabledProviders) {
    return new MobileMoneyDepositFormViewModel(getConfigurationUseCase, getLastUsedNumbersUseCase,
        getFeesUseCase, requestOTPVerificationUseCase, walletDependencies, getTopUpInfoUseCase,
        disabledProviders);
  }

  @Override
  public MobileMoneyDepositFormViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in this order:
    // configuration, last used numbers, fees, OTP, wallet dependencies, top-up info, disabled
    // providers. If one throws, the later ones are never called and no view model is built.
    return newInstance(getConfigurationUseCaseProvider.get(), getLastUsedNumbersUseCaseProvider.get(),
        getFeesUseCaseProvider.get(), requestOTPVerificationUseCaseProvider.get(),
        walletDependenciesProvider.get(), getTopUpInfoUseCaseProvider.get(), disabledProvidersProvider.get());
  }
}
