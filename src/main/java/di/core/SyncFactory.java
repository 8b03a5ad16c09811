/*
 * Builds a GetFoodOrderUseCase for Dagger from a FoodRepository and a LocalWalletsUseCase. get
 * asks each provider once, repository first, and passes both values to the constructor through
 * newInstance.
 */
package di.core;

import app.repository.FoodRepository;

import app.wallet8.LocalWalletsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncFactory implements Factory<GetFoodOrderUseCase> {
  private final Provider<FoodRepository> apiProvider;

  /**
   * The name does not follow the type: settingsProvider supplies the LocalWalletsUseCase given as
   * the second constructor argument.
   */
  private final Provider<LocalWalletsUseCase> settingsProvider;

  public SyncFactory(Provider<FoodRepository> apiProvider,
      Provider<LocalWalletsUseCase> settingsProvider) {
    this.apiProvider = apiProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public GetFoodOrderUseCase get() {
    return newInstance(apiProvider.get(), settingsProvider.get());
  }

  public static SyncFactory create(Provider<FoodRepository> apiProvider,
      Provider<LocalWalletsUseCase> settingsProvider) {
    return new SyncFactory(apiProvider, settingsProvider);
  }

  public static GetFoodOrderUseCase newInstance(FoodRepository api,
      LocalWalletsUseCase settings) {
    return new GetFoodOrderUseCase(api, settings);
  }
}
