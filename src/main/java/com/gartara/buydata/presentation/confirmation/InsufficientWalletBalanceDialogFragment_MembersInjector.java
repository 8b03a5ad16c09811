/*
 * Fills the injectable fields of an InsufficientWalletBalanceDialogFragment from three providers
 * that are stored at construction. injectMembers gives the view model factory and the analytics
 * service to the bottom-sheet base class's injector as lazy wrappers, so neither provider is
 * called until the fragment first reads them. It then fetches WalletDependencies from its provider
 * at once and stores it. The base-class fields are always set before the fragment's own field.
 */
package com.gartara.buydata.presentation.confirmation;

import androidx.lifecycle.ViewModelProvider;

import analytics.CompositeAnalyticsProvider;

import app.wallet10.WalletDependencies;

import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragmentMembersInjector;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class InsufficientWalletBalanceDialogFragment_MembersInjector implements MembersInjector<InsufficientWalletBalanceDialogFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CompositeAnalyticsProvider> analyticsServiceProvider;

  private final Provider<WalletDependencies> legacyBridgeManagerProvider;

  public InsufficientWalletBalanceDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider,
      Provider<WalletDependencies> legacyBridgeManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  public static MembersInjector<InsufficientWalletBalanceDialogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider,
      Provider<WalletDependencies> legacyBridgeManagerProvider) {
    return new InsufficientWalletBalanceDialogFragment_MembersInjector(viewModelFactoryProvider,
        analyticsServiceProvider,
        legacyBridgeManagerProvider);
  }

  /**
   * Writes the value as given straight into the fragment's legacyBridgeManager field, so that
   * field must be reachable from this package.
   */
  public static void injectLegacyBridgeManager(InsufficientWalletBalanceDialogFragment instance,
      WalletDependencies legacyBridgeManager) {
    instance.legacyBridgeManager = legacyBridgeManager;
  }

  @Override
  public void injectMembers(InsufficientWalletBalanceDialogFragment instance) {
    // DoubleCheck.lazy wraps the provider so that the first get() on the Lazy calls the provider
    // once, and later get() calls return that same object.
    BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(analyticsServiceProvider));
    injectLegacyBridgeManager(instance, legacyBridgeManagerProvider.get());
  }
}
