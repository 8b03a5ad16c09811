/*
 * Dagger factory whose get pulls a NukeUseCase2 from its provider and passes it through
 * newInstance to the NukeInteractorImpl constructor.
 */
package app.factories.misc;

import app.airtime.usecase.NukeUseCase2;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new NukeInteractorImpl on every get() from its 1 providers.
 */
public final class ViewModelFactoryFactory implements Factory<NukeInteractorImpl> {
  private final Provider<NukeUseCase2> nukeUseCaseProvider;

  public ViewModelFactoryFactory(Provider<NukeUseCase2> nukeUseCaseProvider) {
    this.nukeUseCaseProvider = nukeUseCaseProvider;
  }

  @Override
  public NukeInteractorImpl get() {
    return newInstance(nukeUseCaseProvider.get());
  }

  public static ViewModelFactoryFactory create(Provider<NukeUseCase2> nukeUseCaseProvider) {
    return new ViewModelFactoryFactory(nukeUseCaseProvider);
  }

  /**
   * Lets code that already holds a NukeUseCase2 build the interactor without a provider.
   */
  public static NukeInteractorImpl newInstance(NukeUseCase2 nukeUseCase) {
    return new NukeInteractorImpl(nukeUseCase);
  }
}
