/*
 * Declares the injector for ConsentProfileChangesDialog: its Factory makes a subcomponent for one
 * dialog instance, whose inject fills that dialog's dependencies.
 */
package com.gartara.kyc.presentation;

import dagger.android.AndroidInjector;
import com.gartara.kyc.presentation.consentprofilechanges.ConsentProfileChangesDialog;

public abstract class FragmentModule_ConsentChanges {
  private FragmentModule_ConsentChanges() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConsentProfileChangesDialogSubcomponent.Factory builder);

  /**
   * Injector subcomponent of ConsentProfileChangesDialog.
   */
  public interface ConsentProfileChangesDialogSubcomponent extends AndroidInjector<ConsentProfileChangesDialog> {
    @Override
    void inject(ConsentProfileChangesDialog instance);

    /**
     * Takes the dialog first; the injector it returns serves only that instance, so each new
     * dialog needs its own create call.
     */
    interface Factory extends AndroidInjector.Factory<ConsentProfileChangesDialog> {
      @Override
      AndroidInjector<ConsentProfileChangesDialog> create(ConsentProfileChangesDialog instance);
    }
  }
}
