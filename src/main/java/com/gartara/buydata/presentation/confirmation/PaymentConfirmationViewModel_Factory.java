/*
 * Builds PaymentConfirmationViewModel instances from four providers: one each for observing the
 * wallet balance, making the purchase, getting the cashback percentage, and the
 * BuyDataAppCommunicationChannel. create and the public constructor only store these providers.
 * Each get() pulls one value from every provider in constructor order and passes them to
 * newInstance, which calls the view model's constructor. Whether the use cases are shared between
 * view models depends on how their own providers are bound, not on this class.
 */
package com.gartara.buydata.presentation.confirmation;

import com.gartara.buydata.domain.usecase.GetCashbackPercentageUseCase;
import com.gartara.buydata.domain.usecase.ObserveWalletBalanceUseCase;
import com.gartara.buydata.domain.usecase.PurchaseUseCase;
import com.gartara.buydata_api.BuyDataAppCommunicationChannel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentConfirmationViewModel_Factory implements Factory<PaymentConfirmationViewModel> {
  /**
   * The field name begins with get but holds an ObserveWalletBalanceUseCase provider; only the
   * argument position decides where its value goes.
   */
  private final Provider<ObserveWalletBalanceUseCase> getWalletBalanceUseCaseProvider;

  private final Provider<PurchaseUseCase> purchaseUseCaseProvider;

  private final Provider<GetCashbackPercentageUseCase> getCashbackPercentageUseCaseProvider;

  private final Provider<BuyDataAppCommunicationChannel> appCommunicationChannelProvider;

  public PaymentConfirmationViewModel_Factory(
      Provider<ObserveWalletBalanceUseCase> getWalletBalanceUseCaseProvider,
      Provider<PurchaseUseCase> purchaseUseCaseProvider,
      Provider<GetCashbackPercentageUseCase> getCashbackPercentageUseCaseProvider,
      Provider<BuyDataAppCommunicationChannel> appCommunicationChannelProvider) {
    this.getWalletBalanceUseCaseProvider = getWalletBalanceUseCaseProvider;
    this.purchaseUseCaseProvider = purchaseUseCaseProvider;
    this.getCashbackPercentageUseCaseProvider = getCashbackPercentageUseCaseProvider;
    this.appCommunicationChannelProvider = appCommunicationChannelProvider;
  }

  public static PaymentConfirmationViewModel_Factory create(
      Provider<ObserveWalletBalanceUseCase> getWalletBalanceUseCaseProvider,
      Provider<PurchaseUseCase> purchaseUseCaseProvider,
      Provider<GetCashbackPercentageUseCase> getCashbackPercentageUseCaseProvider,
      Provider<BuyDataAppCommunicationChannel> appCommunicationChannelProvider) {
    return new PaymentConfirmationViewModel_Factory(getWalletBalanceUseCaseProvider, purchaseUseCaseProvider, getCashbackPercentageUseCaseProvider, appCommunicationChannelProvider);
  }

  public static PaymentConfirmationViewModel newInstance(
      ObserveWalletBalanceUseCase getWalletBalanceUseCase, PurchaseUseCase purchaseUseCase,
      GetCashbackPercentageUseCase getCashbackPercentageUseCase,
      BuyDataAppCommunicationChannel appCommunicationChannel) {
    // Arguments must keep the constructor's order: balance use case, purchase use case, cashback
    // use case, then the communication channel.
    return new PaymentConfirmationViewModel(getWalletBalanceUseCase, purchaseUseCase, getCashbackPercentageUseCase, appCommunicationChannel);
  }

  @Override
  public PaymentConfirmationViewModel get() {
    // Nothing is cached here, so two get() calls give two separate view models.
    return newInstance(getWalletBalanceUseCaseProvider.get(), purchaseUseCaseProvider.get(), getCashbackPercentageUseCaseProvider.get(), appCommunicationChannelProvider.get());
  }
}
