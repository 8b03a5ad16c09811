/*
 * Fills the injectable fields of an OnboardingFragment after the fragment has been created.
 * injectMembers runs in a fixed order. First the view model factory and analytics service are
 * passed to the shared BaseFragment injector, each wrapped by DoubleCheck.lazy so its provider is
 * asked only on first use. Then the wallet dependencies are assigned, and then the state machine.
 * Both of these are fetched from their providers during injection itself.
 */
package com.gartara.auth.presentation.onboarding;

import androidx.lifecycle.ViewModelProvider;

import app.wallet10.WalletDependencies;

import analytics.CompositeAnalyticsProvider;
import com.gartara.auth.domain.statemachine.StateMachine;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class OnboardingFragment_MembersInjector implements MembersInjector<OnboardingFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CompositeAnalyticsProvider> analyticsServiceProvider;

  /**
   * Supplies the value written to the fragment's legacyBridgeManager field. The type is
   * WalletDependencies, while the field keeps this name.
   */
  private final Provider<WalletDependencies> legacyBridgeManagerProvider;

  private final Provider<StateMachine> stateMachineProvider;

  public OnboardingFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider,
      Provider<WalletDependencies> legacyBridgeManagerProvider,
      Provider<StateMachine> stateMachineProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
    this.stateMachineProvider = stateMachineProvider;
  }

  public static MembersInjector<OnboardingFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider,
      Provider<WalletDependencies> legacyBridgeManagerProvider,
      Provider<StateMachine> stateMachineProvider) {
    return new OnboardingFragment_MembersInjector(viewModelFactoryProvider, analyticsServiceProvider, legacyBridgeManagerProvider, stateMachineProvider);
  }

  /**
   * Writes directly to the fragment's field, so the field must be visible from this package. The
   * same holds for stateMachine below.
   */
  public static void injectLegacyBridgeManager(OnboardingFragment instance,
      WalletDependencies legacyBridgeManager) {
    instance.legacyBridgeManager = legacyBridgeManager;
  }

  public static void injectStateMachine(OnboardingFragment instance, StateMachine stateMachine) {
    instance.stateMachine = stateMachine;
  }

  @Override
  public void injectMembers(OnboardingFragment instance) {
    // Inherited fields are filled first, before the subclass's own fields.
    com.gartara.android_core_ui.presentation.BaseFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    com.gartara.android_core_ui.presentation.BaseFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(analyticsServiceProvider));
    // Resolved immediately rather than lazily, so a failure in this provider surfaces here, before
    // the state machine is set.
    injectLegacyBridgeManager(instance, legacyBridgeManagerProvider.get());
    // The state machine is also fetched eagerly and is the last field written, so the fragment is
    // fully injected only after this returns.
    injectStateMachine(instance, stateMachineProvider.get());
  }
}
