/*
 * Sets the AuthManager on a SplashFragment by assigning its public authManager field, resolving
 * the provider on every injectMembers call.
 */
package app.di.routing;

import com.gartara.auth_api.AuthManager;
import com.gartara.presentation.ui.splash.contents.splash.SplashFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashFragmentMembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<AuthManager> authManagerProvider;

  public SplashFragmentMembersInjector(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  /**
   * Static shortcut for the constructor.
   */
  public static MembersInjector<SplashFragment> create(Provider<AuthManager> authManagerProvider) {
    return new SplashFragmentMembersInjector(authManagerProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // Resolved eagerly rather than as a Lazy, so a failure in the AuthManager provider surfaces
    // during injection.
    injectAuthManager(instance, authManagerProvider.get());
  }


  public static void injectAuthManager(
      com.gartara.presentation.ui.splash.contents.splash.SplashFragment instance,
      AuthManager authManager) {
    instance.authManager = authManager;
  }
}
