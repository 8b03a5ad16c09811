/*
 * Builds GetSavedPhoneUseCase from two injected dependencies, a PhoneRepository and
 * WalletDependencies, each held as its own provider. Nothing is resolved until get is called.
 * newInstance is the plain constructor call for callers that already have both objects.
 */
package app.usecase;

import app.mobilemoney.PhoneRepository;
import app.wallet10.WalletDependencies;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetSavedPhoneUseCaseFactory implements Factory<GetSavedPhoneUseCase> {
  private final Provider<PhoneRepository> phoneRepositoryProvider;
  private final Provider<WalletDependencies> walletDependenciesProvider;

  public GetSavedPhoneUseCaseFactory(Provider<PhoneRepository> phoneRepositoryProvider, Provider<WalletDependencies> walletDependenciesProvider) {
    this.phoneRepositoryProvider = phoneRepositoryProvider;
    this.walletDependenciesProvider = walletDependenciesProvider;
  }

  public static GetSavedPhoneUseCaseFactory create(Provider<PhoneRepository> phoneRepositoryProvider, Provider<WalletDependencies> walletDependenciesProvider) {
    return new GetSavedPhoneUseCaseFactory(phoneRepositoryProvider, walletDependenciesProvider);
  }

  public static GetSavedPhoneUseCase newInstance(PhoneRepository phoneRepository, WalletDependencies walletDependencies) {
    return new GetSavedPhoneUseCase(phoneRepository, walletDependencies);
  }

  @Override
  public GetSavedPhoneUseCase get() {
    // The phone repository's provider is asked first, then the wallet dependencies' provider,
    // matching the order of the constructor's parameters. Because the two types differ, swapping
    // them would not compile.
    return newInstance(phoneRepositoryProvider.get(), walletDependenciesProvider.get());
  }
}
