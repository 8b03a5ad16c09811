/*
 * Builds a NukeUseCase around a NukeUseCase2: get resolves the inner use case from the stored
 * provider on every call and hands it to newInstance, so each result is a new wrapper object.
 */
package app.factories.misc;

import app.airtime.usecase.NukeUseCase2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResponseFactory implements Factory<NukeUseCase> {
  private final Provider<NukeUseCase2> useCaseProvider;

  public ResponseFactory(Provider<NukeUseCase2> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static ResponseFactory create(Provider<NukeUseCase2> useCaseProvider) {
    return new ResponseFactory(useCaseProvider);
  }

  public static NukeUseCase newInstance(NukeUseCase2 useCase) {
    return new NukeUseCase(useCase);
  }

  @Override
  public NukeUseCase get() {
    return newInstance(useCaseProvider.get());
  }
}
