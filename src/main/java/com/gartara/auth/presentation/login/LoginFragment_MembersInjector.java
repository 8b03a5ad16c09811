/*
 * Fills the injectable fields of a LoginFragment after the fragment exists. The base fragment's
 * view model factory and analytics service are handed over as lazy wrappers created by
 * DoubleCheck.lazy, so each provider is queried at most once and only on first use. The state
 * machine is requested from its provider during injectMembers itself and stored in the fragment's
 * field.
 */
package com.gartara.auth.presentation.login;

import androidx.lifecycle.ViewModelProvider;

import analytics.CompositeAnalyticsProvider;
import com.gartara.auth.domain.statemachine.StateMachine;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CompositeAnalyticsProvider> analyticsServiceProvider;

  private final Provider<StateMachine> stateMachineProvider;

  public LoginFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider,
      Provider<StateMachine> stateMachineProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.stateMachineProvider = stateMachineProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider,
      Provider<StateMachine> stateMachineProvider) {
    return new LoginFragment_MembersInjector(viewModelFactoryProvider, analyticsServiceProvider, stateMachineProvider);
  }

  /**
   * Assigns the field directly, so LoginFragment must expose stateMachine at package level or
   * wider.
   */
  public static void injectStateMachine(LoginFragment instance, StateMachine stateMachine) {
    instance.stateMachine = stateMachine;
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The base injector fills the inherited fields before the subclass field.
    com.gartara.android_core_ui.presentation.BaseFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    com.gartara.android_core_ui.presentation.BaseFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(analyticsServiceProvider));
    // This value is resolved now rather than lazily, so the state machine must already be
    // obtainable when the fragment is injected.
    injectStateMachine(instance, stateMachineProvider.get());
  }
}
