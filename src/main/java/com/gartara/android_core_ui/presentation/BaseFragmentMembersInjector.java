/*
 * Holds only static setters that write a BaseFragment's Lazy analytics and view-model-factory
 * fields; no providers are stored, so the caller supplies each Lazy already built.
 */
package com.gartara.android_core_ui.presentation;

import analytics.CompositeAnalyticsProvider;

import androidx.lifecycle.ViewModelProvider;

import dagger.Lazy;
import dagger.MembersInjector;

public final class BaseFragmentMembersInjector {
  public static void injectAnalyticsService(BaseFragment instance,
      Lazy<CompositeAnalyticsProvider> analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectViewModelFactory(BaseFragment instance, Lazy<ViewModelProvider.Factory> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
