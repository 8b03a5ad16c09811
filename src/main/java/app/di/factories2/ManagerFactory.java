package app.di.factories2;

import app.wallet5.WalletApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a GetAirtimeFlagUseCase from a WalletApi provider, with a new instance on every get().
 */
public final class ManagerFactory implements Factory<GetAirtimeFlagUseCase> {
  private final Provider<WalletApi> provider;

  public ManagerFactory(Provider<WalletApi> provider) {
    this.provider = provider;
  }

  @Override
  public GetAirtimeFlagUseCase get() {
    return newInstance(provider.get());
  }

  public static ManagerFactory create(Provider<WalletApi> provider) {
    return new ManagerFactory(provider);
  }

  public static GetAirtimeFlagUseCase newInstance(WalletApi api) {
    return new GetAirtimeFlagUseCase(api);
  }
}
