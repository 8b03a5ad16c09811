/*
 * Activity that hosts a navigation graph in the R.id.navHost container. onCreate injects the
 * activity from the library's injector map before super.onCreate. It then fetches the
 * NavController and routes NavigationManager events to the fragment currently in the host. Up and
 * back share one path: back falls through to up navigation when no callback is registered, and up
 * tries popOrFinish before the default behaviour.
 */
package com.gartara.kyc.presentation.verificationinprogress

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.gartara.kyc.LibManager
import com.gartara.kyc.R
import com.gartara.kyc.core.extensions.navigateSafe
import com.gartara.kyc.core.extensions.popOrFinish
import com.gartara.kyc.core.presentation.BaseActivity
import com.gartara.android_core_ui.presentation.binding.ViewBindingPropertyDelegate
import com.gartara.kyc.core.presentation.navigation.NavigationManager
import com.gartara.kyc.databinding.ActivityVerificationInProgressBinding
import dagger.android.AndroidInjector
import javax.inject.Inject

internal class VerificationInProgressActivity : BaseActivity() {

    private var _navigationController: NavController? = null
    private val _binding by ViewBindingPropertyDelegate(this, ActivityVerificationInProgressBinding::inflate)

    @Inject
    lateinit var navigationManager: NavigationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Look up this activity's injector in the library's injector map
        val injectorFactory = LibManager.androidInjectors.get()[VerificationInProgressActivity::class.java]
            as AndroidInjector.Factory<VerificationInProgressActivity>?
            ?: throw Exception(
                String.format(
                    "%s not bound in the graph",
                    VerificationInProgressActivity::class.simpleName
                )
            )
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)
        // Initialize the view binding
        _binding
        // Must run after super.onCreate and the binding access, because findFragmentById needs
        // R.id.navHost to be present in the layout.
        initializeNavigation()
    }

    private fun initializeNavigation() {
        // The unchecked cast throws if the container is missing or holds a different fragment
        // type.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        _navigationController = navHostFragment.navController
        // Each event is navigated from the host's first child fragment; an empty child list
        // throws, because the safe call only guards against null.
        navigationManager.setOnNavEvent { destination, extra ->
            val activeFragment =
                navHostFragment.childFragmentManager.fragments[0]
            activeFragment?.navigateSafe(destination, extra)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onSupportNavigateUp(): Boolean {
        // The result is true when popOrFinish returns true; with a null controller or a false
        // result it falls back to the default up handling.
        return _navigationController?.popOrFinish(this) == true || super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        // With no enabled callback, such as the one SummaryFragment registers, back is handled as
        // up navigation and the Boolean result is dropped; otherwise the dispatcher runs the
        // callbacks.
        if (!onBackPressedDispatcher.hasEnabledCallbacks())
            onSupportNavigateUp()
        else
            super.onBackPressed()
    }

    companion object {

        /**
         * An explicit intent with no extras; the caller starts it.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, VerificationInProgressActivity::class.java)
        }
    }
}
