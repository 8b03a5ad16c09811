/*
 * Stateless Dagger factory for RideCache. Each get() returns a new RideCache, and getInstance
 * returns one shared factory held in a holder class.
 */
package repositories;

import dagger.internal.Factory;

/**
 * The factory has no fields, so the single shared instance behind getInstance can serve every
 * caller.
 */
public final class HelperFactory implements Factory<RideCache> {
  public HelperFactory() {
  }

  public static HelperFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static RideCache newInstance() {
    return new RideCache();
  }

  @Override
  public RideCache get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final HelperFactory INSTANCE = new HelperFactory();
  }
}
