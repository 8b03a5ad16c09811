/*
 * Holds the user on a screen asking them to turn on location, with a button that opens the system
 * location settings. onResume finishes the screen once location is enabled, for example on return
 * from settings. The receiver registered in onCreate is released in onDestroy. Back presses are
 * swallowed, so enabling location is the only way out.
 */
package com.gartara.presentation.ui.dialog

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.helpers.isLocationEnabled
import app.helpers.registerReceiverSafe
import app.helpers.unregisterReceiverSafe
import app.helpers.setThrottledClickListener
import app.ui.helpers.setStatusBarColor
import app.realtime.LazyValue
import app.R

class GpsRequestActivity : AppCompatActivity() {

    // Finishes this screen when the location providers change
    private val providerReceiver = LazyValue(::finish)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_gps_request)
        setStatusBarColor(R.color.colorPrimaryDark)

        setupSettingsButton()

        registerReceiverSafe(
            receiver = providerReceiver,
            action = LocationManager.PROVIDERS_CHANGED_ACTION
        )
    }

    override fun onDestroy() {
        unregisterReceiverSafe(providerReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so returning from the settings screen with location on closes
        // this screen at once.
        if (isLocationEnabled()) {
            finish()
        }
    }

    @Suppress("MissingSuperCall")
    override fun onBackPressed() {
        // back is ignored; the screen only closes once location is enabled
    }

    private fun openLocationSettings() {
        // This action string is the value of Settings.ACTION_LOCATION_SOURCE_SETTINGS.
        val intent = Intent("android.settings.LOCATION_SOURCE_SETTINGS").apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }

    private fun setupSettingsButton() {
        findViewById<Button>(R.id.btnOpenSettings).setThrottledClickListener {
            openLocationSettings()
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, GpsRequestActivity::class.java).apply {
                // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a context that is not
                // an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
    }
}
