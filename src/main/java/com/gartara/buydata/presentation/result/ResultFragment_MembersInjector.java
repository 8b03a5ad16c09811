/*
 * Injects a ResultFragment in the same way as the other fragment injectors. The view model factory
 * and the analytics service go through BaseFragmentMembersInjector wrapped in DoubleCheck.lazy, so
 * they are built on first use and then reused. WalletDependencies is fetched at once from its
 * provider and assigned to the fragment's legacyBridgeManager field. The base-class fields are set
 * before the fragment's own field.
 */
package com.gartara.buydata.presentation.result;

import androidx.lifecycle.ViewModelProvider;

import analytics.CompositeAnalyticsProvider;

import app.wallet10.WalletDependencies;

import com.gartara.android_core_ui.presentation.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ResultFragment_MembersInjector implements MembersInjector<ResultFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CompositeAnalyticsProvider> analyticsServiceProvider;

  private final Provider<WalletDependencies> legacyBridgeManagerProvider;

  public ResultFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider,
      Provider<WalletDependencies> legacyBridgeManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  public static MembersInjector<ResultFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider,
      Provider<WalletDependencies> legacyBridgeManagerProvider) {
    return new ResultFragment_MembersInjector(viewModelFactoryProvider, analyticsServiceProvider, legacyBridgeManagerProvider);
  }

  /**
   * This is a plain field assignment with no check; the value passed is the value the fragment
   * keeps.
   */
  public static void injectLegacyBridgeManager(ResultFragment instance,
      WalletDependencies legacyBridgeManager) {
    instance.legacyBridgeManager = legacyBridgeManager;
  }

  @Override
  public void injectMembers(ResultFragment instance) {
    // Each Lazy calls its provider at most once, on the first get(), and returns that cached
    // result afterwards.
    BaseFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    BaseFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(analyticsServiceProvider));
    injectLegacyBridgeManager(instance, legacyBridgeManagerProvider.get());
  }
}
