/*
 * Supplies ValidateCustomerUseCase2 to Dagger from a PhoneRepository provider. create stores the
 * provider, and each get resolves a repository and builds a new use case through newInstance.
 * newInstance can also be called directly with a repository.
 */
package app.usecase;

import app.mobilemoney.PhoneRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ValidateCustomerUseCase2Factory implements Factory<ValidateCustomerUseCase2> {
  private final Provider<PhoneRepository> phoneRepositoryProvider;

  public ValidateCustomerUseCase2Factory(Provider<PhoneRepository> phoneRepositoryProvider) {
    this.phoneRepositoryProvider = phoneRepositoryProvider;
  }

  public static ValidateCustomerUseCase2Factory create(Provider<PhoneRepository> phoneRepositoryProvider) {
    return new ValidateCustomerUseCase2Factory(phoneRepositoryProvider);
  }

  public static ValidateCustomerUseCase2 newInstance(PhoneRepository phoneRepository) {
    return new ValidateCustomerUseCase2(phoneRepository);
  }

  @Override
  public ValidateCustomerUseCase2 get() {
    return newInstance(phoneRepositoryProvider.get());
  }
}
