/*
 * Supplies TopUpNotificationObserver instances from a TopUpRepository provider and a
 * GetRemoteWalletsUseCase provider, both only stored at construction. Each get() resolves them and
 * passes the results to newInstance, producing a new observer.
 */
package topup3;

import app.repository.TopUpRepository;

import app.wallet8.GetRemoteWalletsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopUpNotificationObserverFactory implements Factory<TopUpNotificationObserver> {
  private final Provider<TopUpRepository> modelProvider;

  private final Provider<GetRemoteWalletsUseCase> getRemoteWalletsUseCaseProvider;

  public TopUpNotificationObserverFactory(Provider<TopUpRepository> modelProvider,
      Provider<GetRemoteWalletsUseCase> getRemoteWalletsUseCaseProvider) {
    this.modelProvider = modelProvider;
    this.getRemoteWalletsUseCaseProvider = getRemoteWalletsUseCaseProvider;
  }

  public static TopUpNotificationObserverFactory create(Provider<TopUpRepository> modelProvider,
      Provider<GetRemoteWalletsUseCase> getRemoteWalletsUseCaseProvider) {
    return new TopUpNotificationObserverFactory(modelProvider, getRemoteWalletsUseCaseProvider);
  }

  public static TopUpNotificationObserver newInstance(TopUpRepository topUpRepository,
      GetRemoteWalletsUseCase getRemoteWalletsUseCase) {
    return new TopUpNotificationObserver(topUpRepository, getRemoteWalletsUseCase);
  }

  @Override
  public TopUpNotificationObserver get() {
    // The repository provider is asked first and the wallets use case second; if the first throws,
    // the second is never resolved and no observer is built.
    return newInstance(modelProvider.get(), getRemoteWalletsUseCaseProvider.get());
  }
}
