/*
 * Fills a CollectPersonalInfoActivity's dependency fields once it exists. The view-model factory
 * is delegated to the shared base-activity injector, and the navigation manager is written here.
 * The two providers are kept for the injector's lifetime and read anew on each injectMembers call.
 */
package com.gartara.kyc.presentation.main;

import androidx.lifecycle.ViewModelProvider;

import com.gartara.kyc.core.presentation.BaseActivity_MembersInjector;
import com.gartara.kyc.core.presentation.navigation.NavigationManager;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CollectPersonalInfoActivity_MembersInjector implements MembersInjector<CollectPersonalInfoActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  public CollectPersonalInfoActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  public static MembersInjector<CollectPersonalInfoActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    return new CollectPersonalInfoActivity_MembersInjector(viewModelFactoryProvider, navigationManagerProvider);
  }

  // Can be called on its own to set only the navigation manager; it assigns the field directly, so
  // that field must stay visible to this package.
  public static void injectNavigationManager(CollectPersonalInfoActivity instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  @Override
  public void injectMembers(CollectPersonalInfoActivity instance) {
    // Passing a lazy wrapper means the factory provider runs at first use rather than now, and its
    // first result is cached for later reads.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    // Resolved right away, so the activity holds a concrete manager once injection returns.
    injectNavigationManager(instance, navigationManagerProvider.get());
  }
}
