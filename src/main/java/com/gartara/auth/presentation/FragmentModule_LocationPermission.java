/*
 * Registers LocationPermissionFragment for Dagger Android injection. The nested subcomponent
 * injects one fragment, its Factory builds it from that fragment, and the abstract method exposes
 * the Factory as an AndroidInjector.Factory. The class cannot be instantiated.
 */
package com.gartara.auth.presentation;

import dagger.android.AndroidInjector;
import com.gartara.auth.presentation.locationpermission.LocationPermissionFragment;

public abstract class FragmentModule_LocationPermission {
  private FragmentModule_LocationPermission() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LocationPermissionFragmentSubcomponent.Factory builder);

  public interface LocationPermissionFragmentSubcomponent extends AndroidInjector<LocationPermissionFragment> {
    @Override
    void inject(LocationPermissionFragment instance);

    interface Factory extends AndroidInjector.Factory<LocationPermissionFragment> {
      @Override
      AndroidInjector<LocationPermissionFragment> create(LocationPermissionFragment instance);
    }
  }
}
