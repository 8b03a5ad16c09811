/*
 * Supplies new BillPaymentsIntentFactory objects, one per get() call, while create() hands out a
 * single shared factory.
 */
package app.billpayments;

import dagger.internal.Factory;

public final class DefaultFactory implements Factory<BillPaymentsIntentFactory> {
    @Override
    public BillPaymentsIntentFactory get() {
      return newInstance();
    }

    public static DefaultFactory create() {
        return InstanceHolder.instance;
    }

    public static BillPaymentsIntentFactory newInstance() {
        return new BillPaymentsIntentFactory();
    }

    /**
     * The JVM initializes this holder on first access, so the shared factory is built once,
     * lazily, without locking.
     */
    private static final class InstanceHolder {
        private static final DefaultFactory instance = new DefaultFactory();
    }
}
