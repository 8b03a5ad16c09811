/*
 * Fills a BaseDialogFragment's viewModelFactory field with a Dagger Lazy over the
 * ViewModelProvider.Factory provider. The dialog must be injected before it reads that field.
 */
package com.gartara.kyc.core.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.Lazy;
import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseDialogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  public static void injectViewModelFactory(BaseDialogFragment instance,
      Lazy<ViewModelProvider.Factory> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    // DoubleCheck.lazy calls the provider only on the first Lazy.get and then reuses the result. A
    // new Lazy is built per injectMembers call, so each dialog keeps its own cached factory.
    injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
  }
}
