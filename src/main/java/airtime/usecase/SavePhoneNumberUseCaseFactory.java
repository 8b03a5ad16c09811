/*
 * Produces SavePhoneNumberUseCase instances around a WalletApi held in airtimeRepositoryProvider.
 * create wraps that provider. get reads it and passes the API to newInstance, which runs the
 * constructor.
 */
package airtime.usecase;

import app.wallet5.WalletApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SavePhoneNumberUseCase on every get() from its 1 providers.
 */
public final class SavePhoneNumberUseCaseFactory implements Factory<SavePhoneNumberUseCase> {
  private final Provider<WalletApi> airtimeRepositoryProvider;

  public SavePhoneNumberUseCaseFactory(Provider<WalletApi> airtimeRepositoryProvider) {
    this.airtimeRepositoryProvider = airtimeRepositoryProvider;
  }

  @Override
  public SavePhoneNumberUseCase get() {
    return newInstance(airtimeRepositoryProvider.get());
  }

  public static SavePhoneNumberUseCaseFactory create(Provider<WalletApi> airtimeRepositoryProvider) {
    return new SavePhoneNumberUseCaseFactory(airtimeRepositoryProvider);
  }

  /**
   * Direct construction path that skips the provider entirely, with the caller supplying the API.
   */
  public static SavePhoneNumberUseCase newInstance(WalletApi airtimeRepository) {
    return new SavePhoneNumberUseCase(airtimeRepository);
  }
}
