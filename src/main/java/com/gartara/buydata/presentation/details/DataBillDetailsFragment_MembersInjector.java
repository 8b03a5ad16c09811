/*
 * Injects a DataBillDetailsFragment. The view model factory and the analytics service go to the
 * base fragment injector as Lazy wrappers. A BillDetailsViewModel is taken directly from its
 * provider and stored in the fragment's _viewModel field. Because of this, that view model is
 * built by its provider when injectMembers runs and does not come from the lazily held factory.
 */
package com.gartara.buydata.presentation.details;

import androidx.lifecycle.ViewModelProvider;

import analytics.CompositeAnalyticsProvider;

import com.gartara.android_core_ui.presentation.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DataBillDetailsFragment_MembersInjector implements MembersInjector<DataBillDetailsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CompositeAnalyticsProvider> analyticsServiceProvider;

  private final Provider<BillDetailsViewModel> _viewModelProvider;

  public DataBillDetailsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider,
      Provider<BillDetailsViewModel> _viewModelProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this._viewModelProvider = _viewModelProvider;
  }

  public static MembersInjector<DataBillDetailsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider,
      Provider<BillDetailsViewModel> _viewModelProvider) {
    return new DataBillDetailsFragment_MembersInjector(viewModelFactoryProvider, analyticsServiceProvider, _viewModelProvider);
  }

  /**
   * Stores the given view model as is; the fragment's _viewModel field must be reachable from this
   * package.
   */
  public static void inject_viewModel(DataBillDetailsFragment instance,
      BillDetailsViewModel _viewModel) {
    instance._viewModel = _viewModel;
  }

  @Override
  public void injectMembers(DataBillDetailsFragment instance) {
    BaseFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    BaseFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(analyticsServiceProvider));
    // This is set last, after the base-class fields. Calling the provider here runs everything
    // needed to build the view model, including fetching its GetBillDetailsUseCase.
    inject_viewModel(instance, _viewModelProvider.get());
  }
}
