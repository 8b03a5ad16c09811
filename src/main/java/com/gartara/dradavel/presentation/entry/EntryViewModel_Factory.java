/*
 * Supplies EntryViewModel objects to Dagger from two use case providers, snooze and omit. get
 * fetches one of each and passes them to newInstance, which calls the view model constructor, so
 * each get call yields a new view model.
 */
package com.gartara.dradavel.presentation.entry;

import com.gartara.dradavel.domain.usecase.OmitUseCase;
import com.gartara.dradavel.domain.usecase.SnoozeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntryViewModel_Factory implements Factory<EntryViewModel> {
  private final Provider<SnoozeUseCase> snoozeUseCaseProvider;

  private final Provider<OmitUseCase> omitUseCaseProvider;

  public EntryViewModel_Factory(Provider<SnoozeUseCase> snoozeUseCaseProvider,
      Provider<OmitUseCase> omitUseCaseProvider) {
    this.snoozeUseCaseProvider = snoozeUseCaseProvider;
    this.omitUseCaseProvider = omitUseCaseProvider;
  }

  @Override
  public EntryViewModel get() {
    // Snooze is fetched before omit, matching the constructor's parameter order.
    return newInstance(snoozeUseCaseProvider.get(), omitUseCaseProvider.get());
  }

  public static EntryViewModel_Factory create(Provider<SnoozeUseCase> snoozeUseCaseProvider,
      Provider<OmitUseCase> omitUseCaseProvider) {
    return new EntryViewModel_Factory(snoozeUseCaseProvider, omitUseCaseProvider);
  }

  public static EntryViewModel newInstance(SnoozeUseCase snoozeUseCase, OmitUseCase omitUseCase) {
    return new EntryViewModel(snoozeUseCase, omitUseCase);
  }
}
