/*
 * Sets the three injected fields of an existing ChooseOtpSourceFragment from providers captured at
 * construction. Callers first build the injector through create or the constructor, then call
 * injectMembers once per fragment. The view-model factory and analytics service go through the
 * bottom-sheet base injector, while this class writes the state machine itself.
 */
package com.gartara.auth.presentation.otp_source;

import androidx.lifecycle.ViewModelProvider;

import analytics.CompositeAnalyticsProvider;

import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragmentMembersInjector;
import com.gartara.auth.domain.statemachine.StateMachine;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ChooseOtpSourceFragment_MembersInjector implements MembersInjector<ChooseOtpSourceFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CompositeAnalyticsProvider> analyticsServiceProvider;

  private final Provider<StateMachine> stateMachineProvider;

  public ChooseOtpSourceFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider,
      Provider<StateMachine> stateMachineProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.stateMachineProvider = stateMachineProvider;
  }

  public static MembersInjector<ChooseOtpSourceFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CompositeAnalyticsProvider> analyticsServiceProvider,
      Provider<StateMachine> stateMachineProvider) {
    return new ChooseOtpSourceFragment_MembersInjector(viewModelFactoryProvider, analyticsServiceProvider, stateMachineProvider);
  }

  @Override
  public void injectMembers(ChooseOtpSourceFragment instance) {
    // DoubleCheck.lazy defers the provider's get() until the fragment first reads the value, then
    // caches it. If the fragment never uses the factory, it is never built.
    BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(analyticsServiceProvider));
    // Unlike the two lazies, the state machine is resolved now, with one get() per injected
    // fragment.
    injectStateMachine(instance, stateMachineProvider.get());
  }

  /**
   * Assigns the package-visible field exactly as given, with no null check. It can also be called
   * on its own to set the field without any providers.
   */
  public static void injectStateMachine(ChooseOtpSourceFragment instance, StateMachine stateMachine) {
    instance.stateMachine = stateMachine;
  }
}
