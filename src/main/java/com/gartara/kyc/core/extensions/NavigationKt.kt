/*
 * Guards fragment navigation against repeated triggers, and pops the back stack or finishes the
 * activity.
 */
package com.gartara.kyc.core.extensions

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.gartara.kyc.R

fun Fragment.canNavigate(): Boolean = findNavController().let { navController ->
    val destId = navController.currentDestination?.id
    // The view tag remembers the destination this fragment was shown at, so if the controller has
    // since moved elsewhere the ids differ and navigation is refused.
    val navigatingId = view?.getTag(R.id.tag_navigation_destination_id) ?: destId
    (destId == navigatingId).also {
        if (it) {
            // Stores the id on the first successful check so later checks compare against it.
            view?.setTag(R.id.tag_navigation_destination_id, navigatingId)
        }
    }
}

fun Fragment.navigateSafe(directions: NavDirections, extras: Navigator.Extras? = null) {
    if (canNavigate()) {
        findNavController()
            .navigate(directions, extras ?: FragmentNavigatorExtras())
    }
}

/**
 * Pops the destination's `backStack` or finishes if not possible.
 * @param activity The current activity attached to this `navController`.
 * @return always `true`.
 */
fun NavController.popOrFinish(activity: Activity): Boolean {
    // popBackStack returns false when nothing can be popped, and then the activity is finished.
    if (!popBackStack()) {
        activity.finish()
    }
    return true
}
