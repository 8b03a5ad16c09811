/*
 * Dagger members injector that fills the two Lazy fields of BaseActivity2. create or the
 * constructor captures one provider per dependency. injectMembers wraps each provider in
 * DoubleCheck.lazy and passes it to the static setters, which assign the fields directly, so those
 * fields must stay visible to this package.
 */
package com.gartara.android_core_ui.presentation;

import analytics.CompositeAnalyticsProvider;

import androidx.lifecycle.ViewModelProvider;

import dagger.Lazy;
import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity2> {
  private final Provider<CompositeAnalyticsProvider> analyticsServiceProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseActivityMembersInjector(Provider<CompositeAnalyticsProvider> analyticsServiceProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseActivity2> create(Provider<CompositeAnalyticsProvider> analyticsServiceProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseActivityMembersInjector(analyticsServiceProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseActivity2 instance) {
    // DoubleCheck.lazy puts off the provider call until the activity first calls get(), then
    // caches that value for this Lazy; each injectMembers call makes new Lazy wrappers.
    injectAnalyticsService(instance, DoubleCheck.lazy(analyticsServiceProvider));
    injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
  }

  public static void injectAnalyticsService(BaseActivity2 instance,
      Lazy<CompositeAnalyticsProvider> analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectViewModelFactory(BaseActivity2 instance,
      Lazy<ViewModelProvider.Factory> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
