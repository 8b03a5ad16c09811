/*
 * Builds a ClearCartUseCase for Dagger on each get, passing it the FoodRepository returned by
 * apiProvider.
 */
package di.core;

import app.repository.FoodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidatorFactory implements Factory<ClearCartUseCase> {
  private final Provider<FoodRepository> apiProvider;

  public ValidatorFactory(Provider<FoodRepository> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ClearCartUseCase get() {
    return newInstance(apiProvider.get());
  }

  public static ValidatorFactory create(Provider<FoodRepository> apiProvider) {
    return new ValidatorFactory(apiProvider);
  }

  public static ClearCartUseCase newInstance(FoodRepository api) {
    // Direct construction; get routes through here, so both give the same result.
    return new ClearCartUseCase(api);
  }
}
