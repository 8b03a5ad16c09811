/*
 * Builds a ClearFoodOrdersUseCase for Dagger on each get, taking its FoodRepository from
 * apiProvider.
 */
package di.core;

import app.repository.FoodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapperFactory implements Factory<ClearFoodOrdersUseCase> {
  private final Provider<FoodRepository> apiProvider;

  public MapperFactory(Provider<FoodRepository> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ClearFoodOrdersUseCase get() {
    return newInstance(apiProvider.get());
  }

  public static MapperFactory create(Provider<FoodRepository> apiProvider) {
    return new MapperFactory(apiProvider);
  }

  public static ClearFoodOrdersUseCase newInstance(FoodRepository api) {
    // A new use case per call; this class keeps only the provider field.
    return new ClearFoodOrdersUseCase(api);
  }
}
