package com.gartara.kyc.core.presentation.navigation

import androidx.navigation.NavDirections
import androidx.navigation.Navigator

/**
 * One per KYC component: fragments and view models ask it to navigate, and the hosting activity,
 * through setOnNavEvent, carries each request out from the fragment currently shown.
 */
class NavigationManager {
    private var onNavEvent: ((NavDirections, Navigator.Extras?) -> Unit)? = null

    fun setOnNavEvent(onNavEvent: (NavDirections, Navigator.Extras?) -> Unit) {
        this.onNavEvent = onNavEvent
    }

    fun navigate(directions: NavDirections, extras: Navigator.Extras? = null) {
        onNavEvent?.invoke(directions, extras)
    }
}
