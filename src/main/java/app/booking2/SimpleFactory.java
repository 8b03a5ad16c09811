/*
 * Builds a CacheSosUseCase around an OrderRepository, fetched from its provider on each get() or
 * passed straight to newInstance.
 */
package app.booking2;

import app.repository.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleFactory implements Factory<CacheSosUseCase> {
  private final Provider<OrderRepository> provider;

  public SimpleFactory(Provider<OrderRepository> provider) {
    this.provider = provider;
  }

  public static SimpleFactory create(Provider<OrderRepository> provider) {
    return new SimpleFactory(provider);
  }

  public static CacheSosUseCase newInstance(OrderRepository repository) {
    return new CacheSosUseCase(repository);
  }

  @Override
  public CacheSosUseCase get() {
    // No instance is cached here; every get() builds a fresh use case with whatever the provider
    // returns.
    return newInstance(provider.get());
  }
}
