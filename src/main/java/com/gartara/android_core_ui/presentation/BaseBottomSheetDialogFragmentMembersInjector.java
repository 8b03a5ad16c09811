/*
 * Static setters that assign a BaseBottomSheetDialogFragment's Lazy analytics and
 * view-model-factory fields; unlike the activity injector it holds no providers and has no
 * injectMembers, so callers must supply Lazy values already built.
 */
package com.gartara.android_core_ui.presentation;

import analytics.CompositeAnalyticsProvider;

import androidx.lifecycle.ViewModelProvider;

import dagger.Lazy;
import dagger.MembersInjector;

public final class BaseBottomSheetDialogFragmentMembersInjector {
  public static void injectAnalyticsService(BaseBottomSheetDialogFragment instance,
      Lazy<CompositeAnalyticsProvider> analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectViewModelFactory(BaseBottomSheetDialogFragment instance,
      Lazy<ViewModelProvider.Factory> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
