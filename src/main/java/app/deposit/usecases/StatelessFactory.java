/*
 * Supplies NotifyNewServiceUpdateUseCase for Dagger, which needs no dependencies, so each get
 * constructs one with no arguments.
 */
package app.deposit.usecases;

import dagger.internal.Factory;

public final class StatelessFactory implements Factory<NotifyNewServiceUpdateUseCase> {
  @Override
  public NotifyNewServiceUpdateUseCase get() {
    return newInstance();
  }

  public static StatelessFactory instance() {
    return Holder.INSTANCE;
  }

  public static NotifyNewServiceUpdateUseCase newInstance() {
    return new NotifyNewServiceUpdateUseCase();
  }

  /**
   * JVM class initialization creates the shared factory once, on the first call to instance().
   */
  private static final class Holder {
    private static final StatelessFactory INSTANCE = new StatelessFactory();
  }
}
