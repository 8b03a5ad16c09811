/*
 * Declares the dagger.android injector for CheckPairAvailabilityBottomDialogFragment. Its Factory
 * builds one injector for each dialog fragment instance shown.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.services.generalfragments.checkpairdialog.CheckPairAvailabilityBottomDialogFragment;

public interface CheckPairAvailabilityBottomDialogFragmentSubcomponent extends AndroidInjector<CheckPairAvailabilityBottomDialogFragment> {
    public interface Factory extends AndroidInjector.Factory<CheckPairAvailabilityBottomDialogFragment> {

    }
}
