/*
 * Builds a new FoodCheckoutUseCase for Dagger from one FoodRepository fetched from apiProvider on
 * each get.
 */
package di.core;

import app.repository.FoodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggerFactory implements Factory<FoodCheckoutUseCase> {
  private final Provider<FoodRepository> apiProvider;

  public LoggerFactory(Provider<FoodRepository> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FoodCheckoutUseCase get() {
    return newInstance(apiProvider.get());
  }

  public static LoggerFactory create(Provider<FoodRepository> apiProvider) {
    return new LoggerFactory(apiProvider);
  }

  public static FoodCheckoutUseCase newInstance(FoodRepository api) {
    // Construction only; get uses this too, so both paths give the same kind of object.
    return new FoodCheckoutUseCase(api);
  }
}
