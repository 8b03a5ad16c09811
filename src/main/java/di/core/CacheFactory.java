/*
 * Builds a new FoodHealthUseCase for Dagger on each get, passing it the FoodRepository taken from
 * apiProvider.
 */
package di.core;

import app.repository.FoodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheFactory implements Factory<FoodHealthUseCase> {
  private final Provider<FoodRepository> apiProvider;

  public CacheFactory(Provider<FoodRepository> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FoodHealthUseCase get() {
    return newInstance(apiProvider.get());
  }

  public static CacheFactory create(Provider<FoodRepository> apiProvider) {
    return new CacheFactory(apiProvider);
  }

  public static FoodHealthUseCase newInstance(FoodRepository api) {
    // Whether use cases share one repository depends on apiProvider, since each get asks it
    // afresh.
    return new FoodHealthUseCase(api);
  }
}
