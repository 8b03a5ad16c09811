/*
 * Creates PickGenderViewModel objects. get() asks the stored provider for an UpdateGenderUseCase
 * on every call and hands it to newInstance, the one place the constructor runs.
 */
package com.gartara.auth.presentation.registration.gender;

import com.gartara.auth.domain.usecase.UpdateGenderUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickGenderViewModel_Factory implements Factory<PickGenderViewModel> {
  private final Provider<UpdateGenderUseCase> updateGenderUseCaseProvider;

  public PickGenderViewModel_Factory(Provider<UpdateGenderUseCase> updateGenderUseCaseProvider) {
    this.updateGenderUseCaseProvider = updateGenderUseCaseProvider;
  }

  @Override
  public PickGenderViewModel get() {
    return newInstance(updateGenderUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor. Each call yields a separate factory, and nothing is cached.
   */
  public static PickGenderViewModel_Factory create(Provider<UpdateGenderUseCase> updateGenderUseCaseProvider) {
    return new PickGenderViewModel_Factory(updateGenderUseCaseProvider);
  }

  /**
   * Callable directly with a use case already in hand, skipping the provider entirely.
   */
  public static PickGenderViewModel newInstance(UpdateGenderUseCase updateGenderUseCase) {
    return new PickGenderViewModel(updateGenderUseCase);
  }
}
