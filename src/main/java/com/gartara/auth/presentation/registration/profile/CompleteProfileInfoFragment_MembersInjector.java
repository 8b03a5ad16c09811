/*
 * Injects the view-model factory, analytics service and state machine into an already created
 * CompleteProfileInfoFragment. The constructor or create stores the providers. Each injectMembers
 * call passes the first two as lazies to the base fragment injector and writes the third directly
 * through injectStateMachine.
 */
package com.gartara.auth.presentation.registration.profile;

import androidx.lifecycle.ViewModelProvider;

import analytics.CompositeAnalyticsProvider;

import com.gartara.android_core_ui.presentation.BaseFragmentMembersInjector;
import com.gartara.auth.domain.statemachine.StateMachine;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CompleteProfileInfoFragment_MembersInjector implements MembersInjector<CompleteProfileInfoFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CompositeAnalyticsProvider> analyticsServiceProvider;

  private final Provider<StateMachine> stateMachineProvider;

  public CompleteProfileInfoFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider,
      Provider<StateMachine> stateMachineProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.stateMachineProvider = stateMachineProvider;
  }

  public static MembersInjector<CompleteProfileInfoFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider,
      Provider<StateMachine> stateMachineProvider) {
    return new CompleteProfileInfoFragment_MembersInjector(viewModelFactoryProvider, analyticsServiceProvider, stateMachineProvider);
  }

  @Override
  public void injectMembers(CompleteProfileInfoFragment instance) {
    // The factory is wrapped with DoubleCheck.lazy, so its provider is consulted only when the
    // fragment first reads it. The same object is returned from then on.
    BaseFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    BaseFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(analyticsServiceProvider));
    // Fetched immediately, so each injected fragment triggers exactly one get() on this provider.
    injectStateMachine(instance, stateMachineProvider.get());
  }

  /**
   * Direct field write with no null check. It requires stateMachine to be reachable from this
   * package.
   */
  public static void injectStateMachine(CompleteProfileInfoFragment instance,
      StateMachine stateMachine) {
    instance.stateMachine = stateMachine;
  }
}
