/*
 * Asks for fine location permission and for location services to be on, then moves the auth flow
 * on by sending GrantLocationPermission to the injected StateMachine. onCreate takes this
 * fragment's injector factory from the library's injector map and injects it before anything reads
 * stateMachine. The button runs the checks: a missing permission opens the system dialog through
 * the registered result contract, and location off opens the system settings. Only when both
 * conditions hold does a tap move the flow on, while a granted dialog result moves it on by
 * itself.
 */
package com.gartara.auth.presentation.locationpermission

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.transition.MaterialSharedAxis
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.auth.LibManager
import com.gartara.auth.R
import com.gartara.auth.databinding.FragmentAuthLocationPermissionBinding
import com.gartara.auth.domain.analytics.AuthAnalyticsEventManager
import com.gartara.auth.domain.statemachine.Input
import com.gartara.auth.domain.statemachine.StateMachine
import com.gartara.auth.presentation.FlowStep
import com.gartara.auth.presentation.core.extensions.isGPSOn
import ui.binding.viewBinding
import dagger.android.AndroidInjector
import javax.inject.Inject
import app.helpers.hasPermission

class LocationPermissionFragment : BaseFragment(), FlowStep {
    override fun getScreenNameForAnalytics(): String = "where_are_you_screen"

    companion object {
        private const val ARG_IS_NEW_ACCOUNT = "is_new_account"
        private const val ARG_MISSING_GENDER = "missing_gender"

        fun newInstance(isNewAccount: Boolean = false, missingGender: Boolean = false): LocationPermissionFragment {
            val fragment = LocationPermissionFragment()
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            // Arguments are stored under keys prefixed with the java.lang.Boolean class name, so
            // any reader must use the same prefix.
            fragment.arguments?.putSerializable(Boolean::class.javaObjectType.name + ARG_IS_NEW_ACCOUNT, isNewAccount)
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            fragment.arguments?.putSerializable(Boolean::class.javaObjectType.name + ARG_MISSING_GENDER, missingGender)
            return fragment
        }
    }

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires; a granted result moves on without checking GPS, and a denial
     * does nothing.
     */
    private val _contract = registerForActivityResult(ActivityResultContracts.RequestPermission()) { result -> if (result) moveToNextScreen() }

    override var statusBarColor: Int = R.color.colorPrimary

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject dependencies from the library's injector map before the fragment is created.
        @Suppress("UNCHECKED_CAST")
        val injectorFactory = LibManager.get().androidInjectors.get()[LocationPermissionFragment::class.java]
            as AndroidInjector.Factory<LocationPermissionFragment>?
            ?: throw Exception(String.format("%s not bound in the graph", LocationPermissionFragment::class.qualifiedName))
        // If the map holds no factory for this class, the cast gives null and an Exception naming
        // the class is thrown; otherwise stateMachine is filled before super.onCreate runs.
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)
        // Enters by sliding forward along the X axis and slides back on return.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    private val _binding by viewBinding(FragmentAuthLocationPermissionBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = _binding.root

    @Inject
    lateinit var stateMachine: StateMachine
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun attachListeners(){
        _binding.okPermissionAndGpsBtn.setOnClickListener {
            // The three checks run in order on each tap: with permission missing and location off,
            // the dialog and the settings screen both open and the third check fails; with both in
            // place, only the flow moves on.
            if (requireContext().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION).not()) requestPermission()
            if (requireContext().isGPSOn().not()) goToLocationSetting()
            if (requireContext().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) && requireContext().isGPSOn()) moveToNextScreen()
        }
    }
    /**
     * Opening settings does not advance the flow. Only a granted permission result, or a tap with
     * permission granted and location on, sends GrantLocationPermission.
     */
    private fun goToLocationSetting() {
        analyticsService.get().setUserProperty(AuthAnalyticsEventManager.whereAreYouEnableLocationGoToSettings())
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    private fun moveToNextScreen() {
        stateMachine.sendInput(Input.GrantLocationPermission)
    }

    private fun requestPermission() {
        analyticsService.get().setUserProperty(AuthAnalyticsEventManager.whereAreYouScreenLocationDialog())
        _contract.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
