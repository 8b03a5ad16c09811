package repositories;

import dagger.internal.Factory;

/**
 * Stateless Dagger factory for UserStatsNotifier. Every get() builds a new notifier with no
 * arguments, while getInstance returns a single factory kept in a holder class that is set up on
 * first use.
 */
public final class HelperProviderFactory implements Factory<UserStatsNotifier> {
  public HelperProviderFactory() {
  }

  public static HelperProviderFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static UserStatsNotifier newInstance() {
    return new UserStatsNotifier();
  }

  @Override
  public UserStatsNotifier get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final HelperProviderFactory INSTANCE = new HelperProviderFactory();
  }
}
