/*
 * Builds a SetFoodFlagUseCase for Dagger on each get, using the FoodRepository that apiProvider
 * supplies.
 */
package di.core;

import app.repository.FoodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormatterFactory implements Factory<SetFoodFlagUseCase> {
  private final Provider<FoodRepository> apiProvider;

  public FormatterFactory(Provider<FoodRepository> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SetFoodFlagUseCase get() {
    return newInstance(apiProvider.get());
  }

  public static FormatterFactory create(Provider<FoodRepository> apiProvider) {
    return new FormatterFactory(apiProvider);
  }

  public static SetFoodFlagUseCase newInstance(FoodRepository api) {
    // A new use case per call; whether the repository is shared depends on the caller or the
    // provider.
    return new SetFoodFlagUseCase(api);
  }
}
