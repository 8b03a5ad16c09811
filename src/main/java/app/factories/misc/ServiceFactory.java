/*
 * Stateless factory for AirtimeNavigator: the lazily loaded holder keeps the one shared factory
 * instance, and both get and newInstance construct navigators that take no arguments.
 */
package app.factories.misc;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<AirtimeNavigator> {
  private static final class InstanceHolder {
    private static final ServiceFactory INSTANCE = new ServiceFactory();
  }

  public static ServiceFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static AirtimeNavigator newInstance() {
    return new AirtimeNavigator();
  }

  @Override
  public AirtimeNavigator get() {
    // Returns a new AirtimeNavigator on every call.
    return newInstance();
  }
}
