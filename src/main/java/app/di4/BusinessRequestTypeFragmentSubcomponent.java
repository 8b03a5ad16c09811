/*
 * Declares the dagger.android injector for BusinessRequestTypeFragment. Its Factory builds one
 * injector for each fragment instance.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.main.contents.activity.business_ride.BusinessRequestTypeFragment;

public interface BusinessRequestTypeFragmentSubcomponent extends AndroidInjector<BusinessRequestTypeFragment> {
    public interface Factory extends AndroidInjector.Factory<BusinessRequestTypeFragment> {

    }
}
