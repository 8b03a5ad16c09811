/*
 * Supplies CompleteProfileInfoViewModel objects. get() pulls an UpdateProfileUseCase from the
 * stored provider each time and passes it to newInstance, which alone calls the view model's
 * constructor.
 */
package com.gartara.auth.presentation.registration.profile;

import com.gartara.auth.domain.usecase.UpdateProfileUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompleteProfileInfoViewModel_Factory implements Factory<CompleteProfileInfoViewModel> {
  private final Provider<UpdateProfileUseCase> updateProfileUseCaseProvider;

  public CompleteProfileInfoViewModel_Factory(
      Provider<UpdateProfileUseCase> updateProfileUseCaseProvider) {
    this.updateProfileUseCaseProvider = updateProfileUseCaseProvider;
  }

  @Override
  public CompleteProfileInfoViewModel get() {
    // Nothing is cached here, so two get() calls give two view models. They share a use case only
    // if the provider hands back the same one.
    return newInstance(updateProfileUseCaseProvider.get());
  }

  public static CompleteProfileInfoViewModel_Factory create(
      Provider<UpdateProfileUseCase> updateProfileUseCaseProvider) {
    return new CompleteProfileInfoViewModel_Factory(updateProfileUseCaseProvider);
  }

  public static CompleteProfileInfoViewModel newInstance(
      UpdateProfileUseCase updateProfileUseCase) {
    return new CompleteProfileInfoViewModel(updateProfileUseCase);
  }
}
