/*
 * Dagger factory for a module provision that creates a BusinessHoursUseCase with no dependencies;
 * create() hands out one shared factory, while get() still builds a new use case on each call.
 */
package usecase;

import telranex.BusinessHoursUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusinessHourUseCaseModule_ProvideBusinessHourUseCaseFactory implements Factory<BusinessHoursUseCase> {
  /**
   * Holder idiom: the shared instance is created only when create() first touches this nested
   * class.
   */
  private static final class InstanceHolder {
    private static final BusinessHourUseCaseModule_ProvideBusinessHourUseCaseFactory INSTANCE = new BusinessHourUseCaseModule_ProvideBusinessHourUseCaseFactory();
  }

  @Override
  public BusinessHoursUseCase get() {
    return provideBusinessHourUseCase();
  }

  public static BusinessHourUseCaseModule_ProvideBusinessHourUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BusinessHoursUseCase provideBusinessHourUseCase() {
    return Preconditions.checkNotNullFromProvides(new BusinessHoursUseCase());
  }
}
