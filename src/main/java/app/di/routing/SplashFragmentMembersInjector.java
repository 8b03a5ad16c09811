package app.di.routing;

import com.gartara.auth_api.AuthManager;
import com.gartara.presentation.ui.splash.contents.splash.SplashFragment;

import dagger.MembersInjector;

/**
 * Sets the AuthManager field on SplashFragment directly, so that field must stay accessible from
 * this package.
 */
public final class SplashFragmentMembersInjector implements MembersInjector<SplashFragment> {

  public static void injectAuthManager(
      com.gartara.presentation.ui.splash.contents.splash.SplashFragment instance,
      AuthManager authManager) {
    instance.authManager = authManager;
  }
}
