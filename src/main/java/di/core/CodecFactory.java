/*
 * Builds a SetFoodDeliveryLocationUseCase for Dagger from one FoodRepository, asking apiProvider
 * again on every get.
 */
package di.core;

import app.repository.FoodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CodecFactory implements Factory<SetFoodDeliveryLocationUseCase> {
  private final Provider<FoodRepository> apiProvider;

  public CodecFactory(Provider<FoodRepository> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SetFoodDeliveryLocationUseCase get() {
    return newInstance(apiProvider.get());
  }

  public static CodecFactory create(Provider<FoodRepository> apiProvider) {
    return new CodecFactory(apiProvider);
  }

  public static SetFoodDeliveryLocationUseCase newInstance(FoodRepository api) {
    // Returns a new use case per call; no state is kept in this class.
    return new SetFoodDeliveryLocationUseCase(api);
  }
}
