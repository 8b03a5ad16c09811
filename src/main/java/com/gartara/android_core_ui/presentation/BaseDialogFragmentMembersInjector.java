package com.gartara.android_core_ui.presentation;

import analytics.CompositeAnalyticsProvider;

import androidx.lifecycle.ViewModelProvider;

import dagger.Lazy;
import dagger.MembersInjector;

/**
 * Sets Lazy dependencies on BaseDialogFragment; the fields must stay accessible from this package
 * for these assignments.
 */
public final class BaseDialogFragmentMembersInjector implements MembersInjector<BaseDialogFragment> {
  public static void injectAnalyticsService(BaseDialogFragment instance,
      Lazy<CompositeAnalyticsProvider> analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectViewModelFactory(BaseDialogFragment instance,
      Lazy<ViewModelProvider.Factory> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
