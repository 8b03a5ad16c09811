/*
 * Declares the dagger.android injector for SendOnGoingRequestsFragment. Its Factory builds one
 * injector for each fragment instance.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.services.send.fragments.ongoing_requests.SendOnGoingRequestsFragment;

public interface SendOnGoingRequestsFragmentSubcomponent extends AndroidInjector<SendOnGoingRequestsFragment> {
    public interface Factory extends AndroidInjector.Factory<SendOnGoingRequestsFragment> {

    }
}
