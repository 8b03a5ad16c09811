/*
 * Each get returns a new AlwaysTrueUseCase built with no arguments, while create returns one
 * shared factory that the JVM creates on first access to InstanceHolder.
 */
package di.core;

import dagger.internal.Factory;

public final class ServiceSingletonFactory implements Factory<AlwaysTrueUseCase> {
  @Override
  public AlwaysTrueUseCase get() {
    return newInstance();
  }

  public static ServiceSingletonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AlwaysTrueUseCase newInstance() {
    return new AlwaysTrueUseCase();
  }

  private static final class InstanceHolder {
    private static final ServiceSingletonFactory INSTANCE = new ServiceSingletonFactory();
  }
}
