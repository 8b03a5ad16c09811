/*
 * Builds InteractorImpl objects for dependency injection: get() draws one NukeUseCase from the
 * held provider and passes it to newInstance, which calls the constructor, while the static create
 * and newInstance give the same construction without holding a factory.
 */
package com.gartara.buydata.api;

import com.gartara.buydata.domain.usecase.NukeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractorImpl_Factory implements Factory<InteractorImpl> {
  private final Provider<NukeUseCase> nukeUseClassProvider;

  public InteractorImpl_Factory(Provider<NukeUseCase> nukeUseClassProvider) {
    this.nukeUseClassProvider = nukeUseClassProvider;
  }

  @Override
  public InteractorImpl get() {
    // Each call asks the provider again, so whether NukeUseCase is shared depends on the
    // provider's scope.
    return newInstance(nukeUseClassProvider.get());
  }

  public static InteractorImpl_Factory create(Provider<NukeUseCase> nukeUseClassProvider) {
    return new InteractorImpl_Factory(nukeUseClassProvider);
  }

  public static InteractorImpl newInstance(NukeUseCase nukeUseClass) {
    return new InteractorImpl(nukeUseClass);
  }
}
