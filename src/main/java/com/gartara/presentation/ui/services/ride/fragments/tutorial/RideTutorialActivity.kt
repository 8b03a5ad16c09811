/*
 * Hosts the ride tutorial for one RideType taken from the launching intent, and pushes
 * RideTutorialFragment on first creation. Leaving with back slides the screen down and returns
 * RESULT_CANCELED, while the fragment sets RESULT_OK when the tutorial is completed.
 */
package com.gartara.presentation.ui.services.ride.fragments.tutorial

import app.fragments.FragmentHostActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gartara.domain.entity.ride.RideType
import com.gartara.presentation.ui.base.fragment.BaseFragment
import java.io.IOException
import app.R

class RideTutorialActivity : FragmentHostActivity() {

    companion object {
        fun createIntent(context: Context, rideType: RideType): Intent {
            return Intent(context, RideTutorialActivity::class.java).apply {
                // The extra key is RideType's fully qualified class name, the same key onCreate
                // reads back.
                putExtra("${RideType::class.java.name}", rideType)
            }
        }
    }

    private var currentFragment: BaseFragment? = null

    override fun createStartFragment() = currentFragment

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, R.anim.slide_down)
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra throws IOException, so the activity cannot start without a ride type.
        val rideType = intent.extras?.getSerializable("${RideType::class.java.name}")
            ?: throw IOException(
                "${this::class.java.simpleName} needs a ${RideType::class.java.simpleName} to populate"
            )

        if (savedInstanceState == null)
            pushBaseFragment(RideTutorialFragment.newInstance(rideType as RideType))

    }
}
