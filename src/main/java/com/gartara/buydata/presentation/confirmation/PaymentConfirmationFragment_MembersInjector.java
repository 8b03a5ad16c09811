/*
 * Injects a PaymentConfirmationFragment from three stored providers. The view model factory and
 * the analytics service go through BaseFragmentMembersInjector as Lazy wrappers, so they are not
 * built until first use. WalletDependencies is taken from its provider during injection and
 * assigned to the fragment's legacyBridgeManager field. The base-class fields are set first, then
 * the fragment's own field.
 */
package com.gartara.buydata.presentation.confirmation;

import androidx.lifecycle.ViewModelProvider;

import analytics.CompositeAnalyticsProvider;

import app.wallet10.WalletDependencies;

import com.gartara.android_core_ui.presentation.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PaymentConfirmationFragment_MembersInjector implements MembersInjector<PaymentConfirmationFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CompositeAnalyticsProvider> analyticsServiceProvider;

  private final Provider<WalletDependencies> legacyBridgeManagerProvider;

  public PaymentConfirmationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider,
      Provider<WalletDependencies> legacyBridgeManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  public static MembersInjector<PaymentConfirmationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider,
      Provider<WalletDependencies> legacyBridgeManagerProvider) {
    return new PaymentConfirmationFragment_MembersInjector(viewModelFactoryProvider,
        analyticsServiceProvider,
        legacyBridgeManagerProvider);
  }

  /**
   * Assigns the field directly and does no check, so whatever the caller passes, including null,
   * is what the fragment holds.
   */
  public static void injectLegacyBridgeManager(PaymentConfirmationFragment instance,
      WalletDependencies legacyBridgeManager) {
    instance.legacyBridgeManager = legacyBridgeManager;
  }

  @Override
  public void injectMembers(PaymentConfirmationFragment instance) {
    BaseFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    BaseFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(analyticsServiceProvider));
    // This call, unlike the two lazy ones above it, runs the provider at injection time, so any
    // failure while building WalletDependencies shows up here and not on first use.
    injectLegacyBridgeManager(instance, legacyBridgeManagerProvider.get());
  }
}
