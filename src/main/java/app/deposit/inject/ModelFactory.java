/*
 * Creates a PollRealtimeStatusUseCase on top of a GetRealTimeStatusUseCase and returns a new
 * object on every get(). GetRealTimeStatusUseCase is the type PresenterFactory builds, and
 * UseCaseFactory takes PollRealtimeStatusUseCase as its second input.
 */
package app.deposit.inject;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModelFactory implements Factory<PollRealtimeStatusUseCase> {
  private final Provider<GetRealTimeStatusUseCase> dependencyProvider;

  public ModelFactory(Provider<GetRealTimeStatusUseCase> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static ModelFactory create(Provider<GetRealTimeStatusUseCase> dependencyProvider) {
    return new ModelFactory(dependencyProvider);
  }

  public static PollRealtimeStatusUseCase newInstance(GetRealTimeStatusUseCase dependency) {
    return new PollRealtimeStatusUseCase(dependency);
  }

  @Override
  public PollRealtimeStatusUseCase get() {
    return newInstance(dependencyProvider.get());
  }
}
