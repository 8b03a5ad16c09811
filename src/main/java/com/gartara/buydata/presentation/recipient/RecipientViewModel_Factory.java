/*
 * Creates a new RecipientViewModel on every get() call by pulling one value from each of the three
 * stored providers and passing them, in constructor order, to newInstance. create and the public
 * constructor do the same thing and do not check their arguments. A null provider is therefore
 * only noticed when get() dereferences it.
 */
package com.gartara.buydata.presentation.recipient;

import com.gartara.buydata.domain.usecase.GetDefaultPhoneNumberUseCase;
import com.gartara.buydata.domain.usecase.ValidateCustomerUseCase;
import com.gartara.buydata_api.MelteFenProviders;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a RecipientViewModel from providers for the default phone number use case, customer
 * validation, and MelteFenProviders.
 */
public final class RecipientViewModel_Factory implements Factory<RecipientViewModel> {
  private final Provider<GetDefaultPhoneNumberUseCase> getDefaultPhoneNumberUseCaseProvider;

  private final Provider<ValidateCustomerUseCase> validateCustomerUseCaseProvider;

  private final Provider<MelteFenProviders> melteFenProvidersProvider;

  public RecipientViewModel_Factory(
      Provider<GetDefaultPhoneNumberUseCase> getDefaultPhoneNumberUseCaseProvider,
      Provider<ValidateCustomerUseCase> validateCustomerUseCaseProvider,
      Provider<MelteFenProviders> melteFenProvidersProvider) {
    this.getDefaultPhoneNumberUseCaseProvider = getDefaultPhoneNumberUseCaseProvider;
    this.validateCustomerUseCaseProvider = validateCustomerUseCaseProvider;
    this.melteFenProvidersProvider = melteFenProvidersProvider;
  }

  public static RecipientViewModel_Factory create(
      Provider<GetDefaultPhoneNumberUseCase> getDefaultPhoneNumberUseCaseProvider,
      Provider<ValidateCustomerUseCase> validateCustomerUseCaseProvider,
      Provider<MelteFenProviders> melteFenProvidersProvider) {
    return new RecipientViewModel_Factory(getDefaultPhoneNumberUseCaseProvider, validateCustomerUseCaseProvider, melteFenProvidersProvider);
  }

  public static RecipientViewModel newInstance(
      GetDefaultPhoneNumberUseCase getDefaultPhoneNumberUseCase,
      ValidateCustomerUseCase validateCustomerUseCase,
      MelteFenProviders melteFenProviders) {
    // The order is phone-number use case, validation use case, then MelteFenProviders. The three
    // types differ, so the compiler rejects a swapped order.
    return new RecipientViewModel(getDefaultPhoneNumberUseCase, validateCustomerUseCase, melteFenProviders);
  }

  @Override
  public RecipientViewModel get() {
    // Each provider is called once per get(), in the same order as the constructor parameters.
    return newInstance(getDefaultPhoneNumberUseCaseProvider.get(), validateCustomerUseCaseProvider.get(), melteFenProvidersProvider.get());
  }
}
