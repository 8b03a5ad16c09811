/*
 * Makes the fragment's ride navigator, if there is one, observe the pending Dpo URL.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

class DismissRideDialogAction(private val fragment: RideSummaryFragment) : () -> Unit {
    override fun invoke() {
        RideSummaryFragment.getRideNavigator(fragment)?.observePendingDpoUrl()
    }
}
