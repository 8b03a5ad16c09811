/*
 * Supplies ValidateCustomerUseCase instances that depend on a BillingRepository and on a
 * SaveDefaultPhoneNumberUseCase, so one use case is handed another as a collaborator. get()
 * resolves both stored providers and passes them to newInstance, which calls the constructor.
 * create builds the factory from the two providers.
 */
package com.gartara.buydata.domain.usecase;

import com.gartara.buydata.domain.repository.BillingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidateCustomerUseCase_Factory implements Factory<ValidateCustomerUseCase> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<SaveDefaultPhoneNumberUseCase> saveDefaultPhoneNumberUseCaseProvider;

  public ValidateCustomerUseCase_Factory(Provider<BillingRepository> billingRepositoryProvider,
      Provider<SaveDefaultPhoneNumberUseCase> saveDefaultPhoneNumberUseCaseProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.saveDefaultPhoneNumberUseCaseProvider = saveDefaultPhoneNumberUseCaseProvider;
  }

  @Override
  public ValidateCustomerUseCase get() {
    // Left-to-right evaluation fetches the billing repository before the save use case. The
    // argument order must match newInstance, with the repository first.
    return newInstance(billingRepositoryProvider.get(), saveDefaultPhoneNumberUseCaseProvider.get());
  }

  public static ValidateCustomerUseCase_Factory create(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<SaveDefaultPhoneNumberUseCase> saveDefaultPhoneNumberUseCaseProvider) {
    return new ValidateCustomerUseCase_Factory(billingRepositoryProvider, saveDefaultPhoneNumberUseCaseProvider);
  }

  public static ValidateCustomerUseCase newInstance(BillingRepository billingRepository,
      SaveDefaultPhoneNumberUseCase saveDefaultPhoneNumberUseCase) {
    return new ValidateCustomerUseCase(billingRepository, saveDefaultPhoneNumberUseCase);
  }
}
