/*
 * Creates a SendServiceResponse with no dependencies; create() always hands back one shared
 * factory, and get() builds a fresh response on each call.
 */
package app.ride6;

import dagger.internal.Factory;

public final class RideDefaultFactory implements Factory<SendServiceResponse> {
    @Override
    public SendServiceResponse get() {
        return newInstance();
    }

    public static RideDefaultFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SendServiceResponse newInstance() {
        return new SendServiceResponse();
    }

    /**
     * The JVM initialises this holder class, and so INSTANCE, on the first create() call, and
     * class initialisation runs once even under concurrent access.
     */
    private static final class InstanceHolder {
        private static final RideDefaultFactory INSTANCE = new RideDefaultFactory();
    }
}
