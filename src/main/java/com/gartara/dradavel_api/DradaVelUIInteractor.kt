/*
 * Entry points for the UI: launch takes a fragment manager, and review takes an activity with
 * forceRedirect defaulting to false.
 */
package com.gartara.dradavel_api

import android.app.Activity
import androidx.fragment.app.FragmentManager

interface DradaVelUIInteractor {
    fun launch(fragmentManager: FragmentManager)
    fun review(activity: Activity, forceRedirect: Boolean = false)
}
