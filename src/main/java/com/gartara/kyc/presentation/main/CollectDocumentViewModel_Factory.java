/*
 * Creates CollectDocumentViewModel objects by pulling an IsKYCFirstTimerUseCase from its provider
 * on each get call and passing it to the view model constructor.
 */
package com.gartara.kyc.presentation.main;

import com.gartara.kyc.domain.usecases.IsKYCFirstTimerUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CollectDocumentViewModel_Factory implements Factory<CollectDocumentViewModel> {
  private final Provider<IsKYCFirstTimerUseCase> isKYCFirstTimerUseCaseProvider;

  public CollectDocumentViewModel_Factory(
      Provider<IsKYCFirstTimerUseCase> isKYCFirstTimerUseCaseProvider) {
    this.isKYCFirstTimerUseCaseProvider = isKYCFirstTimerUseCaseProvider;
  }

  // Wraps the provider without resolving it; nothing is fetched until get runs.
  public static CollectDocumentViewModel_Factory create(
      Provider<IsKYCFirstTimerUseCase> isKYCFirstTimerUseCaseProvider) {
    return new CollectDocumentViewModel_Factory(isKYCFirstTimerUseCaseProvider);
  }

  public static CollectDocumentViewModel newInstance(
      IsKYCFirstTimerUseCase isKYCFirstTimerUseCase) {
    return new CollectDocumentViewModel(isKYCFirstTimerUseCase);
  }

  @Override
  public CollectDocumentViewModel get() {
    // A fresh view model is built on every call, so any reuse across calls depends on the caller,
    // not on this factory.
    return newInstance(isKYCFirstTimerUseCaseProvider.get());
  }
}
