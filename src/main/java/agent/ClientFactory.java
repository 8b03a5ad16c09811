/*
 * Stateless factory for GetCashbackPercentageUseCase2: one shared factory lives in the lazily
 * loaded holder, while get and newInstance each construct a new use case that takes no arguments.
 */
package agent;

import dagger.internal.Factory;

public final class ClientFactory implements Factory<GetCashbackPercentageUseCase2> {
  private static final class InstanceHolder {
    private static final ClientFactory INSTANCE = new ClientFactory();
  }

  public static ClientFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static GetCashbackPercentageUseCase2 newInstance() {
    return new GetCashbackPercentageUseCase2();
  }

  @Override
  public GetCashbackPercentageUseCase2 get() {
    return newInstance();
  }
}
