/*
 * Declares the dagger.android injector for BusinessRequestCreatorFragment. Its Factory creates one
 * injector for each fragment.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.business_trip.BusinessRequestCreatorFragment;

public interface BusinessRequestCreatorFragmentSubcomponent extends AndroidInjector<BusinessRequestCreatorFragment> {
    public interface Factory extends AndroidInjector.Factory<BusinessRequestCreatorFragment> {

    }
}
