/*
 * Declares the injector for VerificationStatusDialog: a Factory creates a subcomponent for one
 * dialog, and the subcomponent's inject fills that dialog's dependencies.
 */
package com.gartara.kyc.presentation;

import dagger.android.AndroidInjector;
import com.gartara.kyc.presentation.verificationstatus.VerificationStatusDialog;

public abstract class FragmentModule_VerificationStatus {
  private FragmentModule_VerificationStatus() {}

  /**
   * Bodiless, and the private constructor rules out instances; the wildcard return type accepts
   * the subcomponent's Factory as any AndroidInjector.Factory.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VerificationStatusDialogSubcomponent.Factory builder);

  /**
   * Injector subcomponent of VerificationStatusDialog.
   */
  public interface VerificationStatusDialogSubcomponent extends AndroidInjector<VerificationStatusDialog> {
    @Override
    void inject(VerificationStatusDialog instance);

    interface Factory extends AndroidInjector.Factory<VerificationStatusDialog> {
      @Override
      AndroidInjector<VerificationStatusDialog> create(VerificationStatusDialog instance);
    }
  }
}
