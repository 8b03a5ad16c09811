/*
 * Fills the injected fields of a VerificationInProgressActivity. The constructor only stores two
 * providers, and create is a static shortcut to it. injectMembers first hands the base-activity
 * injector a lazy view-model factory, then assigns a NavigationManager taken from its provider.
 */
package com.gartara.kyc.presentation.verificationinprogress;

import androidx.lifecycle.ViewModelProvider;

import com.gartara.kyc.core.presentation.BaseActivity_MembersInjector;
import com.gartara.kyc.core.presentation.navigation.NavigationManager;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class VerificationInProgressActivity_MembersInjector implements MembersInjector<VerificationInProgressActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  public VerificationInProgressActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  public static MembersInjector<VerificationInProgressActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    return new VerificationInProgressActivity_MembersInjector(viewModelFactoryProvider, navigationManagerProvider);
  }

  @Override
  public void injectMembers(VerificationInProgressActivity instance) {
    // DoubleCheck.lazy wraps the provider, so the ViewModelProvider.Factory is not obtained until
    // the activity first asks for it. After that, the same instance is returned on every later
    // request.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    injectNavigationManager(instance, navigationManagerProvider.get());
  }

  public static void injectNavigationManager(VerificationInProgressActivity instance,
      NavigationManager navigationManager) {
    // Assigns the field directly, so navigationManager must not be private. Being static, it can
    // be called without an injector instance.
    instance.navigationManager = navigationManager;
  }
}
