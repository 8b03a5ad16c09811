package app.inject;

import app.analytics3.FoodEvents;

import app.repository.FoodRepository;

import rt.e_2;
import rt.j_2;

import xt.a_2;

/**
 * Factory that asks the module for FoodEvents built from the food repository.
 */
public final class ProvideServiceFactory implements e_2<FoodEvents> {
  private final AppModule module;

  private final a_2<FoodRepository> configProvider;

  public ProvideServiceFactory(AppModule module,
      a_2<FoodRepository> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static ProvideServiceFactory create(AppModule module,
      a_2<FoodRepository> configProvider) {
    return new ProvideServiceFactory(module, configProvider);
  }

  public static FoodEvents provideInstance(AppModule module, FoodRepository foodRepository) {
    // The module result passes through j_2.f before it is returned, as in the other module
    // factories.
    return j_2.f(module.provideFoodService(foodRepository));
  }

  @Override
  public FoodEvents get() {
    return provideInstance(module, configProvider.get());
  }
}
