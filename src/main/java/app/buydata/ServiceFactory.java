/*
 * Creates a BuyDataNotifier for Dagger from one UserSyncUseCase provider; get resolves the
 * provider and passes the use case to the notifier constructor through newInstance, so each call
 * returns a new notifier.
 */
package app.buydata;

import app.user.UserSyncUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<BuyDataNotifier> {
  private final Provider<UserSyncUseCase> provider;

  public ServiceFactory(Provider<UserSyncUseCase> provider) {
    this.provider = provider;
  }

  public static ServiceFactory create(Provider<UserSyncUseCase> provider) {
    return new ServiceFactory(provider);
  }

  public static BuyDataNotifier newInstance(UserSyncUseCase userSyncUseCase) {
    return new BuyDataNotifier(userSyncUseCase);
  }

  @Override
  public BuyDataNotifier get() {
    return newInstance(provider.get());
  }
}
