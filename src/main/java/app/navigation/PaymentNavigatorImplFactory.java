/*
 * Dependency-free Dagger factory for PaymentNavigatorImpl. create always hands back one shared
 * factory held in a holder class, while get and newInstance build a new navigator on every call.
 */
package app.navigation;

import dagger.internal.Factory;

public final class PaymentNavigatorImplFactory implements Factory<PaymentNavigatorImpl> {
  public static PaymentNavigatorImplFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentNavigatorImpl newInstance() {
    return new PaymentNavigatorImpl();
  }

  @Override
  public PaymentNavigatorImpl get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final PaymentNavigatorImplFactory INSTANCE =
        new PaymentNavigatorImplFactory();
  }
}
