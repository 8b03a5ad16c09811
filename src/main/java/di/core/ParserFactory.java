/*
 * Builds a ReplaceCartUseCase for Dagger on each get, passing in the FoodRepository returned by
 * apiProvider.
 */
package di.core;

import app.repository.FoodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParserFactory implements Factory<ReplaceCartUseCase> {
  private final Provider<FoodRepository> apiProvider;

  public ParserFactory(Provider<FoodRepository> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ReplaceCartUseCase get() {
    return newInstance(apiProvider.get());
  }

  public static ParserFactory create(Provider<FoodRepository> apiProvider) {
    return new ParserFactory(apiProvider);
  }

  public static ReplaceCartUseCase newInstance(FoodRepository api) {
    // Direct construction path used by get; each call returns a new object.
    return new ReplaceCartUseCase(api);
  }
}
