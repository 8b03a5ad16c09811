/*
 * Members injector for LocationPermissionFragment; the nested Builder is the factory that creates
 * it from that fragment.
 */
package app.di4;

import com.gartara.presentation.ui.splash.contents.login.LocationPermissionFragment;
import dagger.android.AndroidInjector;

public interface LocationPermissionFragmentSubcomponent extends AndroidInjector<LocationPermissionFragment> {
  interface Builder extends AndroidInjector.Factory<LocationPermissionFragment> {}
}
