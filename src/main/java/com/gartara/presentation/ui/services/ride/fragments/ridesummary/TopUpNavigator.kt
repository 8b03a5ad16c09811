/*
 * A dialog listener whose secondary action opens the top-up screen; other actions keep the
 * interface defaults.
 */
package com.gartara.presentation.ui.services.ride.fragments.ridesummary

import app.cache.di.ExtendedTextDialogListener
import com.gartara.presentation.ui.topup.TopUpLauncherActivity

class TopUpNavigator internal constructor(private val fragment: RideSummaryFragment) : ExtendedTextDialogListener {
    override fun onSecondaryAction() {
        // A null context means the fragment is detached, so nothing starts.
        fragment.context?.let {
            it.startActivity(TopUpLauncherActivity.createIntent(it))
        }
    }
}
