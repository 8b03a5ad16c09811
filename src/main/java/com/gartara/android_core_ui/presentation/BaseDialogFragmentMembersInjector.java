/*
 * Injects BaseDialogFragment's two Lazy dependencies the same way the activity injector does.
 * Providers are captured at construction, and injectMembers wraps each in DoubleCheck.lazy before
 * the static setters write the fields. Setting one field does not depend on the other.
 */
package com.gartara.android_core_ui.presentation;

import analytics.CompositeAnalyticsProvider;

import androidx.lifecycle.ViewModelProvider;

import dagger.Lazy;
import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class BaseDialogFragmentMembersInjector implements MembersInjector<BaseDialogFragment> {
  private final Provider<CompositeAnalyticsProvider> analyticsServiceProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseDialogFragmentMembersInjector(Provider<CompositeAnalyticsProvider> analyticsServiceProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Same result as calling the public constructor directly.
   */
  public static MembersInjector<BaseDialogFragment> create(Provider<CompositeAnalyticsProvider> analyticsServiceProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseDialogFragmentMembersInjector(analyticsServiceProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    // Wrapping here means neither the analytics provider nor the view-model factory provider is
    // called during injection; each is called only on the fragment's first get() of that Lazy.
    injectAnalyticsService(instance, DoubleCheck.lazy(analyticsServiceProvider));
    injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
  }

  public static void injectAnalyticsService(BaseDialogFragment instance,
      Lazy<CompositeAnalyticsProvider> analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectViewModelFactory(BaseDialogFragment instance,
      Lazy<ViewModelProvider.Factory> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
