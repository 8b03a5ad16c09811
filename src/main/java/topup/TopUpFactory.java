/*
 * Stateless factory for TopUpNotificationStore: the lazily loaded holder keeps one shared factory,
 * while get and newInstance each create a new store.
 */
package topup;

import dagger.internal.Factory;

public final class TopUpFactory implements Factory<TopUpNotificationStore> {
  private static final class InstanceHolder {
    private static final TopUpFactory INSTANCE = new TopUpFactory();
  }

  public static TopUpFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static TopUpNotificationStore newInstance() {
    return new TopUpNotificationStore();
  }

  @Override
  public TopUpNotificationStore get() {
    return newInstance();
  }
}
