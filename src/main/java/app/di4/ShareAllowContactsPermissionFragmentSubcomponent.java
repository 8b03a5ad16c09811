/*
 * Injects a ShareAllowContactsPermissionFragment; the nested Builder, an AndroidInjector.Factory,
 * creates this injector from the fragment instance passed to create.
 */
package app.di4;

import com.gartara.presentation.ui.main.contents.home.share.fragments.permissions.ShareAllowContactsPermissionFragment;
import dagger.android.AndroidInjector;

public interface ShareAllowContactsPermissionFragmentSubcomponent extends AndroidInjector<ShareAllowContactsPermissionFragment> {
  interface Builder extends AndroidInjector.Factory<ShareAllowContactsPermissionFragment> {}
}
