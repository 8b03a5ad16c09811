/*
 * Each get returns a new RideServiceState built with no arguments, while create returns one shared
 * factory that the JVM builds on first access to InstanceHolder.
 */
package app.ride4;

import dagger.internal.Factory;

public final class ModuleSingletonFactory implements Factory<RideServiceState> {
  @Override
  public RideServiceState get() {
    return newInstance();
  }

  public static ModuleSingletonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RideServiceState newInstance() {
    return new RideServiceState();
  }

  private static final class InstanceHolder {
    private static final ModuleSingletonFactory INSTANCE = new ModuleSingletonFactory();
  }
}
