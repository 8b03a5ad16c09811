/*
 * Builds SavePhoneUseCase for injection from a PhoneRepository provider. get resolves the
 * repository when it is called and passes it to newInstance, so each call returns a separate use
 * case; whether they share a repository depends on the provider's binding.
 */
package app.usecase;

import app.mobilemoney.PhoneRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SavePhoneUseCaseFactory implements Factory<SavePhoneUseCase> {
  private final Provider<PhoneRepository> phoneRepositoryProvider;

  public SavePhoneUseCaseFactory(Provider<PhoneRepository> phoneRepositoryProvider) {
    this.phoneRepositoryProvider = phoneRepositoryProvider;
  }

  public static SavePhoneUseCaseFactory create(Provider<PhoneRepository> phoneRepositoryProvider) {
    return new SavePhoneUseCaseFactory(phoneRepositoryProvider);
  }

  public static SavePhoneUseCase newInstance(PhoneRepository phoneRepository) {
    return new SavePhoneUseCase(phoneRepository);
  }

  @Override
  public SavePhoneUseCase get() {
    return newInstance(phoneRepositoryProvider.get());
  }
}
