/*
 * Declares the injector for DocumentRejectedDialog: a Factory builds a subcomponent for one
 * dialog, and inject supplies that dialog's dependencies.
 */
package com.gartara.kyc.presentation;

import dagger.android.AndroidInjector;
import com.gartara.kyc.presentation.verificationstatus.DocumentRejectedDialog;

public abstract class FragmentModule_DocumentRejected {
  private FragmentModule_DocumentRejected() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DocumentRejectedDialogSubcomponent.Factory builder);

  /**
   * Injector subcomponent of DocumentRejectedDialog.
   */
  public interface DocumentRejectedDialogSubcomponent extends AndroidInjector<DocumentRejectedDialog> {
    /**
     * Fills fields on the given instance; it neither creates nor returns a dialog.
     */
    @Override
    void inject(DocumentRejectedDialog instance);

    interface Factory extends AndroidInjector.Factory<DocumentRejectedDialog> {
      @Override
      AndroidInjector<DocumentRejectedDialog> create(DocumentRejectedDialog instance);
    }
  }
}
