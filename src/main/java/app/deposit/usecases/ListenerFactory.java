/*
 * Builds GetTopUpInfoUseCase for Dagger over WithdrawalApi2; get resolves the one stored provider
 * and constructs a new use case through newInstance on every call.
 */
package app.deposit.usecases;

import pay.api.WithdrawalApi2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListenerFactory implements Factory<GetTopUpInfoUseCase> {
  private final Provider<WithdrawalApi2> provider;

  public ListenerFactory(Provider<WithdrawalApi2> provider) {
    this.provider = provider;
  }

  public static ListenerFactory create(Provider<WithdrawalApi2> provider) {
    return new ListenerFactory(provider);
  }

  public static GetTopUpInfoUseCase newInstance(WithdrawalApi2 provider) {
    return new GetTopUpInfoUseCase(provider);
  }

  @Override
  public GetTopUpInfoUseCase get() {
    return newInstance(provider.get());
  }
}
