/*
 * Declares the injector for RequestCameraPermissionFragment: a Factory creates one subcomponent
 * per fragment, and the subcomponent's inject supplies the fragment's dependencies.
 */
package com.gartara.kyc.presentation;

import dagger.android.AndroidInjector;
import com.gartara.kyc.presentation.requestcamerapermission.RequestCameraPermissionFragment;

public abstract class FragmentModule_RequestCameraPermission {
  private FragmentModule_RequestCameraPermission() {}

  /**
   * Never called on an instance, because the private constructor prevents any; the method only
   * ties the subcomponent's Factory to AndroidInjector.Factory.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RequestCameraPermissionFragmentSubcomponent.Factory builder);

  /**
   * Injector subcomponent of RequestCameraPermissionFragment.
   */
  public interface RequestCameraPermissionFragmentSubcomponent extends AndroidInjector<RequestCameraPermissionFragment> {
    @Override
    void inject(RequestCameraPermissionFragment instance);

    interface Factory extends AndroidInjector.Factory<RequestCameraPermissionFragment> {
      @Override
      AndroidInjector<RequestCameraPermissionFragment> create(RequestCameraPermissionFragment instance);
    }
  }
}
