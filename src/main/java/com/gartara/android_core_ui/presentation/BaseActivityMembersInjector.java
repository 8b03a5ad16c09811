package com.gartara.android_core_ui.presentation;

import analytics.CompositeAnalyticsProvider;

import androidx.lifecycle.ViewModelProvider;

import dagger.Lazy;
import dagger.MembersInjector;

/**
 * Static setters for BaseActivity2; the Lazy wrappers defer creating the analytics service and the
 * factory until first use.
 */
public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity2> {
  public static void injectAnalyticsService(BaseActivity2 instance,
      Lazy<CompositeAnalyticsProvider> analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectViewModelFactory(BaseActivity2 instance,
      Lazy<ViewModelProvider.Factory> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
