/*
 * Turns the AppModule method provideFoodService into a Dagger factory for FoodEvents. Each get()
 * resolves a FoodRepository from configProvider and passes it, with the stored module, to
 * provideInstance. No result is kept, so every call runs the module method again and must get back
 * a non-null value.
 */
package app.inject;

import app.analytics3.FoodEvents;

import app.repository.FoodRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideServiceFactory implements Factory<FoodEvents> {
  private final AppModule module;

  private final Provider<FoodRepository> configProvider;

  public ProvideServiceFactory(AppModule module,
      Provider<FoodRepository> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static ProvideServiceFactory create(AppModule module,
      Provider<FoodRepository> configProvider) {
    return new ProvideServiceFactory(module, configProvider);
  }

  public static FoodEvents provideInstance(AppModule module, FoodRepository foodRepository) {
    // The module result passes through Preconditions.checkNotNullFromProvides before it is returned, as in the other module
    // factories.
    return Preconditions.checkNotNullFromProvides(module.provideFoodService(foodRepository));
  }

  @Override
  public FoodEvents get() {
    return provideInstance(module, configProvider.get());
  }
}
