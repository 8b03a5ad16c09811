/*
 * Builds a GetFoodWalletEstimatesUseCase for Dagger from a FoodRepository and a
 * GetRemoteWalletsUseCase. get fetches each once, in that order, and hands both to the constructor
 * through newInstance, with nothing injected later.
 */
package di.core;

import app.repository.FoodRepository;

import app.wallet8.GetRemoteWalletsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionFactory implements Factory<GetFoodWalletEstimatesUseCase> {
  private final Provider<FoodRepository> apiProvider;

  /**
   * The name does not follow the type: preferencesProvider yields the GetRemoteWalletsUseCase,
   * which goes in as the second argument.
   */
  private final Provider<GetRemoteWalletsUseCase> preferencesProvider;

  public TransactionFactory(Provider<FoodRepository> apiProvider,
      Provider<GetRemoteWalletsUseCase> preferencesProvider) {
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GetFoodWalletEstimatesUseCase get() {
    return newInstance(apiProvider.get(), preferencesProvider.get());
  }

  public static TransactionFactory create(Provider<FoodRepository> apiProvider,
      Provider<GetRemoteWalletsUseCase> preferencesProvider) {
    return new TransactionFactory(apiProvider, preferencesProvider);
  }

  public static GetFoodWalletEstimatesUseCase newInstance(FoodRepository api,
      GetRemoteWalletsUseCase preferences) {
    return new GetFoodWalletEstimatesUseCase(api, preferences);
  }
}
