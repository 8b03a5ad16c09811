/*
 * Dagger factory that builds a ThirdPartyEnterPhoneViewModel from two providers, the
 * customer-reference check and the wallet dependencies, and pulls a fresh value from each provider
 * every time get() is called.
 */
package thirdparty;

import app.domain.inject.ValidateCustomerRefUseCase;
import app.wallet10.WalletDependencies;
import enterphone.ThirdPartyEnterPhoneViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ThirdPartyEnterPhoneViewModelFactory implements Factory<ThirdPartyEnterPhoneViewModel> {
  private final Provider<ValidateCustomerRefUseCase> validateCustomerRefProvider;
  private final Provider<WalletDependencies> legacyBridgeManagerProvider;

  public ThirdPartyEnterPhoneViewModelFactory(Provider<ValidateCustomerRefUseCase> validateCustomerRefProvider, Provider<WalletDependencies> legacyBridgeManagerProvider) {
    this.validateCustomerRefProvider = validateCustomerRefProvider;
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  public static ThirdPartyEnterPhoneViewModelFactory create(Provider<ValidateCustomerRefUseCase> validateCustomerRefProvider, Provider<WalletDependencies> legacyBridgeManagerProvider) {
    return new ThirdPartyEnterPhoneViewModelFactory(validateCustomerRefProvider, legacyBridgeManagerProvider);
  }

  /**
   * Builds the view model directly from ready dependencies, in its constructor's argument order;
   * get() also goes through here.
   */
  public static ThirdPartyEnterPhoneViewModel newInstance(ValidateCustomerRefUseCase validateCustomerRef, WalletDependencies legacyBridgeManager) {
    return new ThirdPartyEnterPhoneViewModel(validateCustomerRef, legacyBridgeManager);
  }

  @Override
  public ThirdPartyEnterPhoneViewModel get() {
    // Each call yields a new view model, because this factory caches nothing.
    return newInstance(validateCustomerRefProvider.get(), legacyBridgeManagerProvider.get());
  }
}
