package app.factories.misc;

import dagger.internal.Factory;

/**
 * Stateless factory shared through a lazily created singleton holder.
 */
public final class ServiceFactory implements Factory<ServiceClient> {
  private static final class InstanceHolder {
    private static final ServiceFactory INSTANCE = new ServiceFactory();
  }

  public static ServiceFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceClient newInstance() {
    return new ServiceClient();
  }

  @Override
  public ServiceClient get() {
    // Returns a new ServiceClient on every call.
    return newInstance();
  }
}
