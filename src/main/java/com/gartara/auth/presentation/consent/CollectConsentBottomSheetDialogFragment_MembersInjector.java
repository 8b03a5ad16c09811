/*
 * Fills the injectable fields of a CollectConsentBottomSheetDialogFragment after the fragment
 * already exists. injectMembers first passes the view model factory and the analytics service to
 * the shared bottom-sheet base injector. It wraps each of those providers with DoubleCheck.lazy,
 * so the provider is asked only on first use and the result is then reused. It then sets the
 * fragment's own state machine from its provider.
 */
package com.gartara.auth.presentation.consent;

import androidx.lifecycle.ViewModelProvider;

import analytics.CompositeAnalyticsProvider;
import com.gartara.auth.domain.statemachine.StateMachine;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CollectConsentBottomSheetDialogFragment_MembersInjector implements MembersInjector<CollectConsentBottomSheetDialogFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CompositeAnalyticsProvider> analyticsServiceProvider;

  private final Provider<StateMachine> stateMachineProvider;

  public CollectConsentBottomSheetDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider,
      Provider<StateMachine> stateMachineProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.stateMachineProvider = stateMachineProvider;
  }

  public static MembersInjector<CollectConsentBottomSheetDialogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider,
      Provider<StateMachine> stateMachineProvider) {
    return new CollectConsentBottomSheetDialogFragment_MembersInjector(viewModelFactoryProvider, analyticsServiceProvider, stateMachineProvider);
  }

  /**
   * Writes straight to the fragment's stateMachine field, so that field must stay reachable from
   * this package.
   */
  public static void injectStateMachine(CollectConsentBottomSheetDialogFragment instance,
      StateMachine stateMachine) {
    instance.stateMachine = stateMachine;
  }

  @Override
  public void injectMembers(CollectConsentBottomSheetDialogFragment instance) {
    // The base-class fields are filled before the subclass field, so the base part of the fragment
    // is complete first.
    com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(analyticsServiceProvider));
    // Unlike the two lazy values above, the state machine is fetched at injection time, so its
    // provider must be able to supply it then.
    injectStateMachine(instance, stateMachineProvider.get());
  }
}
