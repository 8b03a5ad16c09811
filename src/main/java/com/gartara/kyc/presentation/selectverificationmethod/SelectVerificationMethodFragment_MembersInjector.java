/*
 * Fills a SelectVerificationMethodFragment's dependency fields after construction. The view-model
 * factory is set via the base-fragment injector, and the navigation manager via this class's own
 * static helper. The providers passed in at construction are queried again on each injectMembers
 * call.
 */
package com.gartara.kyc.presentation.selectverificationmethod;

import androidx.lifecycle.ViewModelProvider;

import com.gartara.kyc.core.presentation.BaseFragment_MembersInjector;
import com.gartara.kyc.core.presentation.navigation.NavigationManager;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectVerificationMethodFragment_MembersInjector implements MembersInjector<SelectVerificationMethodFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  public SelectVerificationMethodFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  public static MembersInjector<SelectVerificationMethodFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    return new SelectVerificationMethodFragment_MembersInjector(viewModelFactoryProvider, navigationManagerProvider);
  }

  // Writes the field directly and needs no injector instance, so it can set the navigation manager
  // alone; the field must be accessible from this package.
  public static void injectNavigationManager(SelectVerificationMethodFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  @Override
  public void injectMembers(SelectVerificationMethodFragment instance) {
    // Hands over a lazy, memoizing wrapper, so the factory provider is not invoked until the
    // fragment first needs it and returns that first result afterwards.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    // Fetched eagerly, so the fragment has its manager as soon as injection finishes.
    injectNavigationManager(instance, navigationManagerProvider.get());
  }
}
