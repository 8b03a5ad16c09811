/*
 * Fills an IntroductionFragment's dependency fields after it is constructed. The view-model
 * factory goes through the base-fragment injector, and the navigation manager is assigned here
 * directly. Both providers are held from construction, so each injectMembers call draws from them
 * again.
 */
package com.gartara.kyc.presentation.introduction;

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
public final class IntroductionFragment_MembersInjector implements MembersInjector<IntroductionFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  public IntroductionFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  public static MembersInjector<IntroductionFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    return new IntroductionFragment_MembersInjector(viewModelFactoryProvider, navigationManagerProvider);
  }

  // Static, so other injection code can set this one field without building an injector; it writes
  // the field directly, which needs the field to be visible from this package.
  public static void injectNavigationManager(IntroductionFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  @Override
  public void injectMembers(IntroductionFragment instance) {
    // DoubleCheck.lazy defers calling the provider until the fragment first asks for the factory,
    // then hands back that same instance on later requests.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    // The navigation manager, unlike the factory, is resolved eagerly while injection runs.
    injectNavigationManager(instance, navigationManagerProvider.get());
  }
}
