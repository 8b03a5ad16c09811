/*
 * Fills the injectable fields of an AuthActivity: the view-model factory and analytics service
 * from its base class, plus its own stateMachine field. injectMembers sets the base-class members
 * through BaseActivityMembersInjector and then assigns the state machine directly. create and the
 * constructor only store the three providers.
 */
package com.gartara.auth.presentation;

import androidx.lifecycle.ViewModelProvider;

import com.gartara.android_core_ui.presentation.BaseActivityMembersInjector;
import com.gartara.auth.domain.statemachine.StateMachine;

import analytics.CompositeAnalyticsProvider;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CompositeAnalyticsProvider> analyticsServiceProvider;

  private final Provider<StateMachine> stateMachineProvider;

  public AuthActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider,
      Provider<StateMachine> stateMachineProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.stateMachineProvider = stateMachineProvider;
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    // Base-class members are injected as lazy wrappers around their providers.
    BaseActivityMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    // DoubleCheck.lazy defers the provider call until the first Lazy.get() and caches that result.
    // So the analytics service is only created if the activity actually reads it.
    BaseActivityMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(analyticsServiceProvider));
    // Unlike the two members above, the state machine is resolved at once. Its provider runs
    // during injection, and the field receives the object itself.
    injectStateMachine(instance, stateMachineProvider.get());
  }

  public static MembersInjector<AuthActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider,
      Provider<StateMachine> stateMachineProvider) {
    return new AuthActivity_MembersInjector(viewModelFactoryProvider, analyticsServiceProvider, stateMachineProvider);
  }

  /**
   * Assigns the field directly, so stateMachine must stay non-private and visible from this
   * package.
   */
  public static void injectStateMachine(AuthActivity instance, StateMachine stateMachine) {
    instance.stateMachine = stateMachine;
  }
}
