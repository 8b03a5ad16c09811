/*
 * Declares the dagger.android injector for BusinessTripNoteFragment. Its Factory creates one for
 * each fragment.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.dialog.BusinessTripNoteFragment;

public interface BusinessTripNoteFragmentSubcomponent extends AndroidInjector<BusinessTripNoteFragment> {
    public interface Factory extends AndroidInjector.Factory<BusinessTripNoteFragment> {

    }
}
