package airtime2;

import com.gartara.airtime.data.remote.AirtimeService;

import app.wallet10.WalletDependencies;

import rt.e_2;

import xt.a_2;

/**
 * Factory for AirtimeUseCase; every get() builds a new use case from the service and wallet
 * dependencies.
 */
public final class AirtimeUseCaseFactory implements e_2<AirtimeUseCase> {
  private final a_2<AirtimeService> airtimeServiceProvider;

  private final a_2<WalletDependencies> useCaseProvider;

  public AirtimeUseCaseFactory(
      a_2<AirtimeService> airtimeServiceProvider,
      a_2<WalletDependencies> useCaseProvider) {
    this.airtimeServiceProvider = airtimeServiceProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static AirtimeUseCaseFactory create(
      a_2<AirtimeService> airtimeServiceProvider,
      a_2<WalletDependencies> useCaseProvider) {
    return new AirtimeUseCaseFactory(airtimeServiceProvider, useCaseProvider);
  }

  public static AirtimeUseCase newInstance(AirtimeService airtimeService,
      WalletDependencies walletUseCase) {
    return new AirtimeUseCase(airtimeService, walletUseCase);
  }

  @Override
  public AirtimeUseCase get() {
    // Both providers are read on each call, so a fresh use case is returned every time.
    return newInstance(airtimeServiceProvider.get(), useCaseProvider.get());
  }
}
