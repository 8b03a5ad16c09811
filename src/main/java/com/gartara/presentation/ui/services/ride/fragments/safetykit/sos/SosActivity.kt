/*
 * Hosts the SOS flow in one activity. The first screen is chosen from the extras that newIntent
 * writes: the received-SOS screen when the flag is true, otherwise the request screen. Fragments
 * read the trip id back through getTripId.
 */
package com.gartara.presentation.ui.services.ride.fragments.safetykit.sos

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.fragments.FragmentHostActivity
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.services.ride.fragments.safetykit.sos.sos_received.SosReceivedFragment
import com.gartara.presentation.ui.services.ride.fragments.safetykit.sos.sos_request.SosRequestFragment

class SosActivity : FragmentHostActivity() {

    private var startFragment: BaseFragment? = null

    override fun createStartFragment(): BaseFragment? = startFragment

    /**
     * Returns null when the activity was started without extras or newIntent was given a null
     * tripID.
     */
    fun getTripId(): String? = intent.extras?.getString(TRIP_ID_KEY)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pushes only on a fresh start, because after recreation the fragment manager restores the
        // existing stack and a second push would duplicate the screen.
        if (savedInstanceState == null) pushBaseFragment(
            if (intent.extras?.getBoolean(HAS_SOS_KEY) == true)
                SosReceivedFragment.newInstance()
            else
                SosRequestFragment.newInstance()
        )
    }

    companion object {
        private const val HAS_SOS_KEY = "HAS_SOS_KEY"
        private const val TRIP_ID_KEY = "TRIP_ID_KEY"

        /**
         * For example, newIntent(ctx, "42", true) opens SosReceivedFragment, and getTripId returns
         * "42".
         */
        fun newIntent(context: Context, tripID: String?, hasSOS: Boolean): Intent = Intent(context, SosActivity::class.java)
            .putExtra(HAS_SOS_KEY, hasSOS)
            .putExtra(TRIP_ID_KEY, tripID)
    }
}
