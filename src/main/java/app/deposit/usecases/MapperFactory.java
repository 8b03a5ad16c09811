/*
 * Builds GetTopUpStatusUseCase for Dagger over WithdrawalApi2; get resolves the one stored
 * provider and constructs a new use case through newInstance on every call.
 */
package app.deposit.usecases;

import pay.api.WithdrawalApi2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapperFactory implements Factory<GetTopUpStatusUseCase> {
  private final Provider<WithdrawalApi2> provider;

  public MapperFactory(Provider<WithdrawalApi2> provider) {
    this.provider = provider;
  }

  public static MapperFactory create(Provider<WithdrawalApi2> provider) {
    return new MapperFactory(provider);
  }

  public static GetTopUpStatusUseCase newInstance(WithdrawalApi2 provider) {
    return new GetTopUpStatusUseCase(provider);
  }

  @Override
  public GetTopUpStatusUseCase get() {
    return newInstance(provider.get());
  }
}
