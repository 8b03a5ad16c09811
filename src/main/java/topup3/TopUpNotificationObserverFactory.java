package topup3;

import app.repository.TopUpRepository;

import app.wallet8.GetRemoteWalletsUseCase;

import rt.e_2;

import xt.a_2;

/**
 * Builds a TopUpNotificationObserver from two providers, asking each one once per get() call.
 */
public final class TopUpNotificationObserverFactory implements e_2<TopUpNotificationObserver> {
  private final a_2<TopUpRepository> modelProvider;

  private final a_2<GetRemoteWalletsUseCase> getRemoteWalletsUseCaseProvider;

  public TopUpNotificationObserverFactory(a_2<TopUpRepository> modelProvider,
      a_2<GetRemoteWalletsUseCase> getRemoteWalletsUseCaseProvider) {
    this.modelProvider = modelProvider;
    this.getRemoteWalletsUseCaseProvider = getRemoteWalletsUseCaseProvider;
  }

  public static TopUpNotificationObserverFactory create(a_2<TopUpRepository> modelProvider,
      a_2<GetRemoteWalletsUseCase> getRemoteWalletsUseCaseProvider) {
    return new TopUpNotificationObserverFactory(modelProvider, getRemoteWalletsUseCaseProvider);
  }

  /**
   * The argument order must match the TopUpNotificationObserver constructor; both parameters are
   * different types, so a swap would fail to compile.
   */
  public static TopUpNotificationObserver newInstance(TopUpRepository topUpRepository,
      GetRemoteWalletsUseCase getRemoteWalletsUseCase) {
    return new TopUpNotificationObserver(topUpRepository, getRemoteWalletsUseCase);
  }

  @Override
  public TopUpNotificationObserver get() {
    // Both dependencies are fetched fresh on each get(), so repeated calls may share or split
    // instances depending on how the providers scope them.
    return newInstance(modelProvider.get(), getRemoteWalletsUseCaseProvider.get());
  }
}
