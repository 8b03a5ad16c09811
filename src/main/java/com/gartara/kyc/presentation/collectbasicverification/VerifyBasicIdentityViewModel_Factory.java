/*
 * Builds VerifyBasicIdentityViewModel instances for Dagger. The factory keeps the
 * NavigationManager provider it was created with. On every get it pulls a manager from that
 * provider and hands it to newInstance, so each get yields a new view model. create is the static
 * way to wrap a provider, and newInstance constructs directly from an already resolved manager.
 */
package com.gartara.kyc.presentation.collectbasicverification;

import com.gartara.kyc.core.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyBasicIdentityViewModel_Factory implements Factory<VerifyBasicIdentityViewModel> {
  private final Provider<NavigationManager> navigationManagerProvider;

  public VerifyBasicIdentityViewModel_Factory(
      Provider<NavigationManager> navigationManagerProvider) {
    this.navigationManagerProvider = navigationManagerProvider;
  }

  @Override
  public VerifyBasicIdentityViewModel get() {
    // The provider is queried at this point rather than at construction, so the manager is
    // resolved lazily on each request.
    return newInstance(navigationManagerProvider.get());
  }

  public static VerifyBasicIdentityViewModel_Factory create(
      Provider<NavigationManager> navigationManagerProvider) {
    return new VerifyBasicIdentityViewModel_Factory(navigationManagerProvider);
  }

  public static VerifyBasicIdentityViewModel newInstance(NavigationManager navigationManager) {
    return new VerifyBasicIdentityViewModel(navigationManager);
  }
}
