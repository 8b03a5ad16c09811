/*
 * Dagger factory for a module provision that, whatever its method name, yields a
 * GetOpenStatusUseCase built with no arguments; create() returns one shared factory, and every
 * get() constructs a new use case.
 */
package usecase;

import telranex.GetOpenStatusUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransferFeesUseCaseModule_ProvideTransferFeesUseCaseFactory implements Factory<GetOpenStatusUseCase> {
  private static final class InstanceHolder {
    private static final TransferFeesUseCaseModule_ProvideTransferFeesUseCaseFactory INSTANCE = new TransferFeesUseCaseModule_ProvideTransferFeesUseCaseFactory();
  }

  @Override
  public GetOpenStatusUseCase get() {
    return provideTransferFeesUseCase();
  }

  public static TransferFeesUseCaseModule_ProvideTransferFeesUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetOpenStatusUseCase provideTransferFeesUseCase() {
    // The null check fails fast on a null provision, but a constructor result is never null.
    return Preconditions.checkNotNullFromProvides(new GetOpenStatusUseCase());
  }
}
