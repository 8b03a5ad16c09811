/*
 * Declares the dagger.android injector for BusinessApprovalRequestsFragment. Its Factory builds
 * one injector for each fragment instance.
 */
package app.di4;

import dagger.android.AndroidInjector;

import com.gartara.presentation.ui.business_trip.business_trip_requests.BusinessApprovalRequestsFragment;

public interface BusinessApprovalRequestsFragmentSubcomponent extends AndroidInjector<BusinessApprovalRequestsFragment> {
    public interface Factory extends AndroidInjector.Factory<BusinessApprovalRequestsFragment> {

    }
}
