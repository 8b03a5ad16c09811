/*
 * Declares the dagger.android injector for BusinessRequestSentFragment. Its Factory creates one
 * injector for each fragment.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.business_trip.BusinessRequestSentFragment;

public interface BusinessRequestSentFragmentSubcomponent extends AndroidInjector<BusinessRequestSentFragment> {
    public interface Factory extends AndroidInjector.Factory<BusinessRequestSentFragment> {

    }
}
