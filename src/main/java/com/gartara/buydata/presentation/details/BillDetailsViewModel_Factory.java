/*
 * Makes BillDetailsViewModel instances. get() asks its single provider for a GetBillDetailsUseCase
 * on each call and passes it to the constructor through newInstance, so every call yields a new
 * view model.
 */
package com.gartara.buydata.presentation.details;

import com.gartara.buydata.domain.usecase.GetBillDetailsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillDetailsViewModel_Factory implements Factory<BillDetailsViewModel> {
  private final Provider<GetBillDetailsUseCase> getBillDetailsUseCaseProvider;

  public BillDetailsViewModel_Factory(
      Provider<GetBillDetailsUseCase> getBillDetailsUseCaseProvider) {
    this.getBillDetailsUseCaseProvider = getBillDetailsUseCaseProvider;
  }

  public static BillDetailsViewModel_Factory create(
      Provider<GetBillDetailsUseCase> getBillDetailsUseCaseProvider) {
    return new BillDetailsViewModel_Factory(getBillDetailsUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the use case build the view model without going through a
   * provider.
   */
  public static BillDetailsViewModel newInstance(GetBillDetailsUseCase getBillDetailsUseCase) {
    return new BillDetailsViewModel(getBillDetailsUseCase);
  }

  @Override
  public BillDetailsViewModel get() {
    return newInstance(getBillDetailsUseCaseProvider.get());
  }
}
