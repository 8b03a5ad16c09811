/*
 * Hosts the personal-info KYC flow. onCreate injects dependencies, builds the view binding, then
 * loads kyc_personal_info_navigation_graph into the navHost fragment. NavigationManager events are
 * forwarded to the fragment currently shown there, and back and up presses pop that graph through
 * popOrFinish.
 */
package com.gartara.kyc.presentation.main

import com.gartara.kyc.LibManager
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.gartara.kyc.R
import com.gartara.kyc.core.extensions.navigateSafe
import com.gartara.kyc.core.extensions.popOrFinish
import com.gartara.kyc.core.presentation.BaseActivity
import com.gartara.android_core_ui.presentation.binding.ViewBindingPropertyDelegate
import com.gartara.kyc.core.presentation.navigation.NavigationManager
import com.gartara.kyc.databinding.ActivityCollectPersonalInfoBinding

internal class CollectPersonalInfoActivity : BaseActivity() {

    /**
     * Read in initializeNavigation, so it must be assigned before onCreate calls that method;
     * reading a lateinit before then throws.
     */
    lateinit var navigationManager: NavigationManager
    private val _binding: ActivityCollectPersonalInfoBinding by ViewBindingPropertyDelegate(this, ActivityCollectPersonalInfoBinding::inflate)
    private lateinit var _navigationController: NavController

    private fun initializeNavigation() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        _navigationController = navHostFragment.navController
        _navigationController.graph = _navigationController.navInflater.inflate(R.navigation.kyc_personal_info_navigation_graph)
        navigationManager.setOnNavEvent { directions, options ->
            val currentFragment = navHostFragment.childFragmentManager.fragments[0]
            currentFragment?.navigateSafe(directions, options)
        }
    }

    override fun onBackPressed() {
        // With no enabled callback, back goes through onSupportNavigateUp so it pops the graph;
        // otherwise the dispatcher hands it to the registered callback.
        if (!onBackPressedDispatcher.hasEnabledCallbacks()) {
            onSupportNavigateUp()
        }
        else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LibManager.inject(this)
        super.onCreate(savedInstanceState)
        // Reading the delegated property makes the delegate create the binding before
        // initializeNavigation looks up navHost.
        _binding
        initializeNavigation()
    }


    @SuppressLint("RestrictedApi")
    override fun onSupportNavigateUp(): Boolean =
        _navigationController.popOrFinish(this) || super.onSupportNavigateUp()


    /**
     * Jumps to selectVerificationMethodFragment and always reports true.
     */
    fun regainNavigationControl():Boolean {
        _navigationController.navigate(R.id.selectVerificationMethodFragment)
        return true
    }


    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, CollectPersonalInfoActivity::class.java)
        }
    }
}
