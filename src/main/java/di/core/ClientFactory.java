/*
 * Builds a new FoodStringUseCase for Dagger on each get, using the FoodRepository that apiProvider
 * returns at that moment.
 */
package di.core;

import app.repository.FoodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientFactory implements Factory<FoodStringUseCase> {
  private final Provider<FoodRepository> apiProvider;

  public ClientFactory(Provider<FoodRepository> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FoodStringUseCase get() {
    return newInstance(apiProvider.get());
  }

  public static ClientFactory create(Provider<FoodRepository> apiProvider) {
    return new ClientFactory(apiProvider);
  }

  public static FoodStringUseCase newInstance(FoodRepository api) {
    // Same construction as get, but with a repository the caller supplies directly.
    return new FoodStringUseCase(api);
  }
}
