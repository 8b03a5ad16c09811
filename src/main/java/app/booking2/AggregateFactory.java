/*
 * Builds a CreateSosUseCase from four dependencies: an OrderRepository, a
 * ConfigurationRepository2, a GpsLocationFetcher and a GetServiceUseCase. The constructor and the
 * static create only store the four providers, so nothing is resolved until get() runs. A caller
 * that already holds the objects can skip the providers and call newInstance directly.
 */
package app.booking2;

import app.di.factories.GetServiceUseCase;

import app.location.GpsLocationFetcher;

import app.repository.ConfigurationRepository2;
import app.repository.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AggregateFactory implements Factory<CreateSosUseCase> {
  private final Provider<OrderRepository> coreProvider;

  private final Provider<ConfigurationRepository2> clientProvider;

  private final Provider<GpsLocationFetcher> validatorProvider;

  private final Provider<GetServiceUseCase> tokenProvider;

  public AggregateFactory(
      Provider<OrderRepository> coreProvider,
      Provider<ConfigurationRepository2> clientProvider,
      Provider<GpsLocationFetcher> validatorProvider,
      Provider<GetServiceUseCase> tokenProvider) {
    this.coreProvider = coreProvider;
    this.clientProvider = clientProvider;
    this.validatorProvider = validatorProvider;
    this.tokenProvider = tokenProvider;
  }

  public static AggregateFactory create(
      Provider<OrderRepository> coreProvider,
      Provider<ConfigurationRepository2> clientProvider,
      Provider<GpsLocationFetcher> validatorProvider,
      Provider<GetServiceUseCase> tokenProvider) {
    return new AggregateFactory(coreProvider, clientProvider, validatorProvider, tokenProvider);
  }

  public static CreateSosUseCase newInstance(
      OrderRepository core, 
      ConfigurationRepository2 client, 
      GpsLocationFetcher validator, 
      GetServiceUseCase tokenHelper) {
    // Arguments reach the CreateSosUseCase constructor by position, so the names core, client,
    // validator and tokenHelper map to the repository, configuration, location fetcher and service
    // use case in that order.
    return new CreateSosUseCase(core, client, validator, tokenHelper);
  }

  @Override
  public CreateSosUseCase get() {
    // The providers are queried left to right on every call, and every call returns a distinct use
    // case.
    return newInstance(
        coreProvider.get(), clientProvider.get(), validatorProvider.get(), tokenProvider.get());
  }
}
