/*
 * Supplies new PermissionManager objects that need no dependencies; create() always returns the
 * same factory, held in a nested class initialized on first use, while get() constructs a fresh
 * manager on each call.
 */
package permissions;

import com.gartara.presentation.permissions.PermissionManager;

import dagger.internal.Factory;

public final class ApplicationHolder implements Factory<PermissionManager> {
  @Override
  public PermissionManager get() {
    return newInstance();
  }

  public static ApplicationHolder create() {
    return InstanceHolder.INSTANCE;
  }

  public static PermissionManager newInstance() {
    return new PermissionManager();
  }

  private static final class InstanceHolder {
    private static final ApplicationHolder INSTANCE = new ApplicationHolder();
  }
}
