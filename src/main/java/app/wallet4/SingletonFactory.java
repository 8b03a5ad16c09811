/*
 * Hands out one shared SingletonFactory through a holder class that is initialized on the first
 * getInstance call. get() still constructs a new, dependency-free WalletUpdatesNotificator on
 * every call.
 */
package app.wallet4;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<WalletUpdatesNotificator> {
  public static SingletonFactory getInstance() {
    return SingletonFactory.Holder.INSTANCE;
  }

  public static WalletUpdatesNotificator newInstance() {
    return new WalletUpdatesNotificator();
  }

  @Override public WalletUpdatesNotificator get() {
    return newInstance();
  }

  private static final class Holder {
    private static final SingletonFactory INSTANCE = new SingletonFactory();
  }
}
