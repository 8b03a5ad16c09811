/*
 * Builds a FoodFlagUseCase for Dagger on each get, from the FoodRepository that apiProvider
 * supplies.
 */
package di.core;

import app.repository.FoodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageFactory implements Factory<FoodFlagUseCase> {
  private final Provider<FoodRepository> apiProvider;

  public StorageFactory(Provider<FoodRepository> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FoodFlagUseCase get() {
    return newInstance(apiProvider.get());
  }

  public static StorageFactory create(Provider<FoodRepository> apiProvider) {
    return new StorageFactory(apiProvider);
  }

  public static FoodFlagUseCase newInstance(FoodRepository api) {
    // A new use case per call; get and direct callers share this path.
    return new FoodFlagUseCase(api);
  }
}
