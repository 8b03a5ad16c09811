/*
 * Declares the injector for ForbiddenAccessDialog: its Factory creates a subcomponent per dialog,
 * and the subcomponent's inject fills that dialog's dependencies.
 */
package com.gartara.kyc.presentation;

import dagger.android.AndroidInjector;
import com.gartara.kyc.presentation.verificationstatus.ForbiddenAccessDialog;

public abstract class FragmentModule_ForbiddenAccess {
  private FragmentModule_ForbiddenAccess() {}

  /**
   * Bodiless, and the private constructor rules out instances; it only declares the Factory tie.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ForbiddenAccessDialogSubcomponent.Factory builder);

  /**
   * Injector subcomponent of ForbiddenAccessDialog.
   */
  public interface ForbiddenAccessDialogSubcomponent extends AndroidInjector<ForbiddenAccessDialog> {
    @Override
    void inject(ForbiddenAccessDialog instance);

    interface Factory extends AndroidInjector.Factory<ForbiddenAccessDialog> {
      @Override
      AndroidInjector<ForbiddenAccessDialog> create(ForbiddenAccessDialog instance);
    }
  }
}
