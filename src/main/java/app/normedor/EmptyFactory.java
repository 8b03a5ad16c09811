/*
 * Supplies a VehicleMappingHolder, which has no dependencies, through one shared factory instance.
 */
package app.normedor;

import dagger.internal.Factory;

public final class EmptyFactory implements Factory<VehicleMappingHolder> {
    /**
     * The JVM initializes this holder class on the first getInstance() call, so the singleton is
     * created lazily and only once.
     */
    private static final class InstanceHolder {
        private static final EmptyFactory INSTANCE = new EmptyFactory();
    }

    public static EmptyFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static VehicleMappingHolder newInstance() {
        return new VehicleMappingHolder();
    }

    @Override
    public VehicleMappingHolder get() {
        return newInstance();
    }
}
