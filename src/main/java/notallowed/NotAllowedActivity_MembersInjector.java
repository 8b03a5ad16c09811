/*
 * Assigns the given AuthManager directly to a NotAllowedActivity's authManager field, overwriting
 * any earlier value; no other member is set.
 */
package notallowed;

import com.gartara.auth_api.AuthManager;
import com.gartara.presentation.ui.NotAllowed.NotAllowedActivity;

import inject.Injector;

public final class NotAllowedActivity_MembersInjector implements Injector<NotAllowedActivity> {
  public static void injectAuthManager(NotAllowedActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }
}
