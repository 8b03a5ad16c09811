/*
 * Fills a CollectDocumentActivity's dependency fields after it is constructed. The view-model
 * factory is set through the base-activity injector, and the navigation manager is set by this
 * class. Because the stored providers are consulted on every injectMembers call, injecting two
 * activities queries them twice.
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
public final class CollectDocumentActivity_MembersInjector implements MembersInjector<CollectDocumentActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  public CollectDocumentActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  public static MembersInjector<CollectDocumentActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    return new CollectDocumentActivity_MembersInjector(viewModelFactoryProvider, navigationManagerProvider);
  }

  // Static helper that assigns the field directly, usable without an injector instance; the field
  // must therefore be reachable from this package.
  public static void injectNavigationManager(CollectDocumentActivity instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  @Override
  public void injectMembers(CollectDocumentActivity instance) {
    // The factory is wrapped lazily: the provider is not called until the activity first reads it,
    // and the first result is reused afterwards.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    // The navigation manager is fetched immediately, during injection.
    injectNavigationManager(instance, navigationManagerProvider.get());
  }
}
