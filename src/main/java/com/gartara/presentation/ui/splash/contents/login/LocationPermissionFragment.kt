/*
 * Keeps the user on this screen until fine location permission is granted and device location is
 * on, then sets RESULT_OK on the host activity and goes back. The allow button asks for whatever
 * is missing: a permission request, or the system location settings, or both. Readiness is checked
 * on every resume and, while resumed, on each provider change, through a receiver registered in
 * onResume and removed in onPause. The message text depends on the LocationTarget argument that
 * newInstance stores and populateMessage requires.
 */
package com.gartara.presentation.ui.splash.contents.login

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import analytics.CompositeAnalyticsProvider
import app.R
import app.analytics3.LocationEvents
import app.helpers.isLocationEnabled
import helpers.putExtra
import app.helpers.registerFragmentReceiver
import app.helpers.setThrottledClickListener
import app.helpers.unregisterFragmentReceiver
import receivers.ProviderChangesReceiver
import location.LocationTarget
import helpers.showAlert
import com.gartara.presentation.ui.base.fragment.BaseFragment
import java.io.IOException

class LocationPermissionFragment : BaseFragment() {
    /**
     * A location provider change closes this screen with RESULT_OK once location is ready.
     */
    private val providerChangesReceiver = ProviderChangesReceiver { finishIfLocationReady() }

    override fun getLayoutId() = R.layout.fragment_location_permission

    override fun getStatusBarColor() = R.color.location_permission_status_bar

    override val screenNameForAnalytics = "where_are_you_screen"

    /**
     * Logs the dialog event, then requests fine location with a rationale; approval needs no
     * handler of its own because finishIfLocationReady runs again on resume.
     */
    override fun onRequestCodeResult() {
        (analyticsService.get() as CompositeAnalyticsProvider)
            .setUserProperty(LocationEvents.Factory.locationDialogEvent())

        requestAndRun(
            listOf(Manifest.permission.ACCESS_FINE_LOCATION),
            onApproved = {},
            onDenied = this::permissionDenied,
            showRationaleMessage = true
        )
    }

    /**
     * Every denial, permanent or not, shows the same alert, whose callback calls
     * onRequestCodeResult again and so starts another request.
     */
    private fun permissionDenied(
        list: List<String>,
        permanentlyDenied: Boolean
    ) {
        showAlert(
            getString(R.string.re_permission_denied_title),
            getString(R.string.re_permission_denied_message)
        ) { onRequestCodeResult() }
    }

    /**
     * Coming back from the system settings resumes this fragment, and onResume then re-checks
     * readiness.
     */
    private fun goToLocationSetting() {
        (analyticsService.get() as CompositeAnalyticsProvider)
            .setUserProperty(LocationEvents.Factory.locationSettingsEvent())
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    private fun finishIfLocationReady() {
        // Both conditions are required: permission granted with location off, or location on
        // without permission, keeps the screen open.
        if (isLocationEnabled() && hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            requireActivity().setResult(Activity.RESULT_OK)
            onBackPressed()
        }
    }

    override fun onPause() {
        unregisterFragmentReceiver(providerChangesReceiver)
        super.onPause()
    }

    /**
     * Registering before the check means changes made while paused, such as in settings, are
     * caught by this check, and later ones by the receiver.
     */
    override fun onResume() {
        registerFragmentReceiver(providerChangesReceiver, LocationManager.PROVIDERS_CHANGED_ACTION)
        finishIfLocationReady()
        super.onResume()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        populateMessage()
    }

    private fun setupListeners() {

        // Both branches can run on one click: with no permission and location off, the permission
        // request and the settings screen are both launched.
        requireView().findViewById<Button>(R.id.btn_re_allow).setThrottledClickListener {
            if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                onRequestCodeResult()
            }
            if (!isLocationEnabled()) {
                goToLocationSetting()
            }
        }
    }

    private fun populateMessage() {
        fun buildMessage(@StringRes stringRes: Int) =
            getString(R.string.re_message_location, getString(stringRes))
        
        val tv_r_desc: TextView = (requireView().findViewById(R.id.tv_mes_loc))

        val errorMsg =
            "${javaClass.simpleName} needs a ${LocationTarget::class.java.simpleName} to populate"

        // A missing or null LocationTarget argument fails with an IOException naming this class.
        val serviceType =
            arguments?.getSerializable(LocationTarget::class.java.name)?.let { it as LocationTarget } ?: throw IOException(errorMsg)

        // Example: Car fills re_message_location with the ride_type_car text, while HOME uses its
        // own full message with no type name.
        tv_r_desc.text = when (serviceType) {
            LocationTarget.HOME -> getString(R.string.re_message_location_full)
            LocationTarget.Car -> buildMessage(R.string.ride_type_car)
            LocationTarget.Bike -> buildMessage(R.string.ride_type_bike)
            LocationTarget.Agent -> buildMessage(R.string.agent)
            LocationTarget.Merchant -> buildMessage(R.string.acr_mer_merchant)
        }
    }

    companion object {
        /**
         * The LocationTarget key must match the one populateMessage reads; referrer and extra are
         * keyed by the String class name plus a suffix.
         */
        fun newInstance(referrer: String, extra: String, closest: LocationTarget) =
            LocationPermissionFragment().apply {
                putExtra(String::class.java.name + "REFERRER", referrer)
                putExtra(String::class.java.name + "EXTRA", extra)
                putExtra(LocationTarget::class.java.name, closest)
            }
    }
}
