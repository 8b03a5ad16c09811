/*
 * Hosts LocationPermissionFragment for a LocationTarget passed in the launch intent. Build the
 * intent with createIntent, which stores the target under the class-name key that onCreate reads.
 */
package com.gartara.presentation.ui.gps_permission_request

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.fragments.FragmentHostActivity
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.splash.contents.login.LocationPermissionFragment
import location.LocationTarget
import java.io.IOException

class GpsPermissionRequestActivity : FragmentHostActivity() {

    override fun createStartFragment(): BaseFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val message = "${javaClass.simpleName} needs a ${LocationTarget::class.java.simpleName} to populate"
        val target = (intent.extras?.getSerializable(LocationTarget::class.java.name)
            ?: throw IOException(message)) as LocationTarget
        val locationProvider = LocationPermissionFragment.newInstance("", "", target)
        // After recreation the fragment is already restored, so it is pushed only on a first
        // start.
        if (savedInstanceState == null) pushBaseFragment(locationProvider)
    }

    companion object {

        fun createIntent(context: Context, closest: LocationTarget): Intent {
            val intent = Intent(context, GpsPermissionRequestActivity::class.java)
            intent.putExtra(LocationTarget::class.java.name, closest)
            return intent
        }
    }
}
