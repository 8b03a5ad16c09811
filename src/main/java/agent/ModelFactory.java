/*
 * Stateless factory for GetAmountOptionsUseCase: a single factory is held by the lazily loaded
 * holder, and get simply delegates to newInstance, building a new use case each time.
 */
package agent;

import dagger.internal.Factory;

public final class ModelFactory implements Factory<GetAmountOptionsUseCase> {
  private static final class InstanceHolder {
    private static final ModelFactory INSTANCE = new ModelFactory();
  }

  public static ModelFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static GetAmountOptionsUseCase newInstance() {
    return new GetAmountOptionsUseCase();
  }

  @Override
  public GetAmountOptionsUseCase get() {
    return newInstance();
  }
}
