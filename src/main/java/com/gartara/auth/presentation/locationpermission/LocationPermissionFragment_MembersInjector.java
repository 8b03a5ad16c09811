/*
 * Fills the injectable fields of a LocationPermissionFragment once the fragment exists. The view
 * model factory and the analytics service go through the shared BaseFragment injector, each
 * wrapped by DoubleCheck.lazy, so its provider is asked only when the fragment first uses it and
 * that value is then kept. The state machine is fetched right away and written into the fragment's
 * own field.
 */
package com.gartara.auth.presentation.locationpermission;

import androidx.lifecycle.ViewModelProvider;

import analytics.CompositeAnalyticsProvider;
import com.gartara.auth.domain.statemachine.StateMachine;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LocationPermissionFragment_MembersInjector implements MembersInjector<LocationPermissionFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CompositeAnalyticsProvider> analyticsServiceProvider;

  private final Provider<StateMachine> stateMachineProvider;

  public LocationPermissionFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider,
      Provider<StateMachine> stateMachineProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.stateMachineProvider = stateMachineProvider;
  }

  public static MembersInjector<LocationPermissionFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider,
      Provider<StateMachine> stateMachineProvider) {
    return new LocationPermissionFragment_MembersInjector(viewModelFactoryProvider, analyticsServiceProvider, stateMachineProvider);
  }

  /**
   * Direct field assignment means the fragment's stateMachine field cannot be private.
   */
  public static void injectStateMachine(LocationPermissionFragment instance,
      StateMachine stateMachine) {
    instance.stateMachine = stateMachine;
  }

  @Override
  public void injectMembers(LocationPermissionFragment instance) {
    // Base-class fields are set first, then the subclass field. This injector depends on the
    // BaseFragment injector's static methods keeping these signatures.
    com.gartara.android_core_ui.presentation.BaseFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    com.gartara.android_core_ui.presentation.BaseFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(analyticsServiceProvider));
    // Called eagerly, so a provider that fails or blocks here stops injection of the fragment.
    injectStateMachine(instance, stateMachineProvider.get());
  }
}
