/*
 * Declares the injector for InProgressDialog: a Factory creates a subcomponent for one dialog, and
 * inject supplies its dependencies.
 */
package com.gartara.kyc.presentation;

import dagger.android.AndroidInjector;
import com.gartara.kyc.presentation.verificationstatus.InProgressDialog;

public abstract class FragmentModule_InProgress {
  private FragmentModule_InProgress() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InProgressDialogSubcomponent.Factory builder);

  /**
   * Injector subcomponent of InProgressDialog.
   */
  public interface InProgressDialogSubcomponent extends AndroidInjector<InProgressDialog> {
    @Override
    void inject(InProgressDialog instance);

    /**
     * Must run before inject, since the returned injector is tied to the instance passed in.
     */
    interface Factory extends AndroidInjector.Factory<InProgressDialog> {
      @Override
      AndroidInjector<InProgressDialog> create(InProgressDialog instance);
    }
  }
}
