/*
 * Builds a new GetFoodCartUseCase for Dagger on each get, passing in the FoodRepository obtained
 * from apiProvider.
 */
package di.core;

import app.repository.FoodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConverterFactory implements Factory<GetFoodCartUseCase> {
  private final Provider<FoodRepository> apiProvider;

  public ConverterFactory(Provider<FoodRepository> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GetFoodCartUseCase get() {
    return newInstance(apiProvider.get());
  }

  public static ConverterFactory create(Provider<FoodRepository> apiProvider) {
    return new ConverterFactory(apiProvider);
  }

  public static GetFoodCartUseCase newInstance(FoodRepository api) {
    // Direct construction with a caller-supplied repository; get routes through here.
    return new GetFoodCartUseCase(api);
  }
}
