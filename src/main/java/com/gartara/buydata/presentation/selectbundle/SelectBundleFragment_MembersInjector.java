/*
 * Supplies a SelectBundleFragment with three dependencies after the fragment already exists: a
 * view-model factory, an analytics service and a WalletDependencies object. create only stores the
 * three providers. injectMembers passes the first two as lazy handles to the shared
 * BaseFragmentMembersInjector setters. It resolves the third at once and writes it straight into
 * the fragment's legacyBridgeManager field.
 */
package com.gartara.buydata.presentation.selectbundle;

import androidx.lifecycle.ViewModelProvider;

import analytics.CompositeAnalyticsProvider;

import app.wallet10.WalletDependencies;

import com.gartara.android_core_ui.presentation.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SelectBundleFragment_MembersInjector implements MembersInjector<SelectBundleFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CompositeAnalyticsProvider> analyticsServiceProvider;

  private final Provider<WalletDependencies> legacyBridgeManagerProvider;

  public SelectBundleFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider,
      Provider<WalletDependencies> legacyBridgeManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  public static MembersInjector<SelectBundleFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider,
      Provider<WalletDependencies> legacyBridgeManagerProvider) {
    return new SelectBundleFragment_MembersInjector(viewModelFactoryProvider,
        analyticsServiceProvider, legacyBridgeManagerProvider);
  }

  @Override
  public void injectMembers(SelectBundleFragment instance) {
    // DoubleCheck.lazy defers provider.get() until the fragment first reads the value and then
    // caches it. The factory is therefore built at most once per injected fragment, and not during
    // injection.
    BaseFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    BaseFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(analyticsServiceProvider));
    // Unlike the two lines above, this calls get() now, so a failure building WalletDependencies
    // surfaces during injection rather than on first use.
    injectLegacyBridgeManager(instance, legacyBridgeManagerProvider.get());
  }

  public static void injectLegacyBridgeManager(SelectBundleFragment instance,
      WalletDependencies legacyBridgeManager) {
    // Plain field assignment, so legacyBridgeManager must stay visible to this package.
    instance.legacyBridgeManager = legacyBridgeManager;
  }
}
