/*
 * Builds GetLastUsedNumbersUseCase for Dagger around a RecentNumbersSource. The constructor and
 * create only keep the provider; each get resolves it and goes through newInstance, which any
 * caller that already holds a source can also use.
 */
package app.deposit.usecases;

import pay.api.RecentNumbersSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientFactory implements Factory<GetLastUsedNumbersUseCase> {
  private final Provider<RecentNumbersSource> provider;

  public ClientFactory(Provider<RecentNumbersSource> provider) {
    this.provider = provider;
  }

  public static ClientFactory create(Provider<RecentNumbersSource> provider) {
    return new ClientFactory(provider);
  }

  public static GetLastUsedNumbersUseCase newInstance(RecentNumbersSource provider) {
    return new GetLastUsedNumbersUseCase(provider);
  }

  @Override
  public GetLastUsedNumbersUseCase get() {
    return newInstance(provider.get());
  }
}
