/*
 * Fills the injectable fields of an EntryDialogFragment. injectMembers first sets the two fields
 * handled by BaseDialogFragmentMembersInjector, the view model factory and the analytics service,
 * each wrapped lazily. It then assigns the fragment's own viewModel field directly with an eagerly
 * fetched EntryViewModel. create builds the injector from the three providers.
 */
package com.gartara.dradavel.presentation.entry;

import analytics.CompositeAnalyticsProvider;

import androidx.lifecycle.ViewModelProvider;

import com.gartara.android_core_ui.presentation.BaseDialogFragmentMembersInjector;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class EntryDialogFragment_MembersInjector implements MembersInjector<EntryDialogFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CompositeAnalyticsProvider> analyticsServiceProvider;

  private final Provider<EntryViewModel> viewModelProvider;

  public EntryDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider,
      Provider<EntryViewModel> viewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<EntryDialogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider,
      Provider<EntryViewModel> viewModelProvider) {
    return new EntryDialogFragment_MembersInjector(viewModelFactoryProvider, analyticsServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(EntryDialogFragment instance) {
    // DoubleCheck.lazy wraps the provider so the factory is fetched only on first access, and that
    // same value is returned afterwards.
    BaseDialogFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    BaseDialogFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(analyticsServiceProvider));
    // Unlike the two fields above, the view model is fetched right away, once per injectMembers
    // call.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(EntryDialogFragment instance, EntryViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
