/*
 * Builds a MobileMoneyDepositViewModel around a GetConfigurationUseCase, resolved from its
 * provider when get() runs or supplied directly to newInstance.
 */
package app.payment2;

import app.deposit.usecases.GetConfigurationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderFactory implements Factory<MobileMoneyDepositViewModel> {
  private final Provider<GetConfigurationUseCase> provider;

  public ProviderFactory(Provider<GetConfigurationUseCase> provider) {
    this.provider = provider;
  }

  public static ProviderFactory create(Provider<GetConfigurationUseCase> provider) {
    return new ProviderFactory(provider);
  }

  public static MobileMoneyDepositViewModel newInstance(GetConfigurationUseCase getConfigurationService) {
    return new MobileMoneyDepositViewModel(getConfigurationService);
  }

  @Override
  public MobileMoneyDepositViewModel get() {
    // The provider is consulted on every call, and every call returns a distinct view model.
    return newInstance(provider.get());
  }
}
