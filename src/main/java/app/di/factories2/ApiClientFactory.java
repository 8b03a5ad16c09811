/*
 * Supplies a GetDefaultWalletUseCase built around the WalletDependencies its provider yields, and
 * builds a new one on every get(). create only wraps a provider in this factory, and newInstance
 * builds the use case straight from a dependencies object that is already resolved.
 */
package app.di.factories2;

import app.wallet10.WalletDependencies;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiClientFactory implements Factory<GetDefaultWalletUseCase> {
  private final Provider<WalletDependencies> provider;

  public ApiClientFactory(Provider<WalletDependencies> provider) {
    this.provider = provider;
  }

  @Override
  public GetDefaultWalletUseCase get() {
    return newInstance(provider.get());
  }

  public static ApiClientFactory create(Provider<WalletDependencies> provider) {
    return new ApiClientFactory(provider);
  }

  public static GetDefaultWalletUseCase newInstance(WalletDependencies dependencies) {
    return new GetDefaultWalletUseCase(dependencies);
  }
}
