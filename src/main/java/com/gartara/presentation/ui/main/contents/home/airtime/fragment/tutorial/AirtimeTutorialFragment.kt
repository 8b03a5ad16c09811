/*
 * Shows the airtime onboarding screen and routes the buy button according to whether the user has
 * a PIN. A buy tap logs an analytics event and asks the view model to check for a PIN. The answer
 * comes back through the observed userHasPin stream. True opens the amount screen, while false
 * shows a create-PIN bottom dialog whose positive action opens PIN creation for the airtime
 * feature.
 */
package com.gartara.presentation.ui.main.contents.home.airtime.fragment.tutorial

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.modules.events.analytics.catalog.AirtimeEvents
import app.R
import app.modules.presentation.extensions.observe
import app.helpers.setThrottledClickListener as setOnDebouncedClickListener
import com.gartara.domain.entity.configuration.FeatureName
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.dialog.DialogCallback
import com.gartara.presentation.ui.main.contents.home.airtime.fragment.amount.AirtimeAmountFragment
import com.gartara.presentation.ui.main.contents.home.virtualwallet.bottomdialog.BottomDialogAction
import com.gartara.presentation.ui.main.contents.home.virtualwallet.bottomdialog.VirtualWalletBottomDialogFragment
import com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.fragments.create.fragments.VirtualWalletCreatePinFragment

class AirtimeTutorialFragment : BaseFragment() {

    companion object {
        fun newInstance() = AirtimeTutorialFragment()
    }

    /**
     * Assigned in setupViewModel, which onViewCreated runs before setupListeners, so the buy click
     * handler always finds it initialised.
     */
    private lateinit var viewModel: AirtimeTutorialViewModel
    override fun layoutRes(): Int = R.layout.fragment_airtime_tutorial
    override fun screenName(): String = "airtime_onboarding_screen"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupViewModel() {
        // Owned by this fragment, so the same view model instance is returned while the fragment
        // lives.
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(AirtimeTutorialViewModel::class.java).apply {
            observe(userHasPin(), ::handleIfUserHasPin)
            // Observes the base view model streams shared by all screens
            bindViewModel(this)
        }
    }

    /**
     * Runs on each value userHasPin delivers, not directly from the click.
     */
    private fun handleIfUserHasPin(hasPin: Boolean) {
        if (hasPin)
            navigateTo(AirtimeAmountFragment.newInstance())
        else {
            VirtualWalletBottomDialogFragment.newInstance(BottomDialogAction.CREATE_PIN).apply {
                this@AirtimeTutorialFragment.showDialog(this)

                // The outer fragment is named explicitly because inside apply the receiver is the
                // dialog, which has no navigateTo of this screen.
                setCallback(object : DialogCallback {
                    override fun onPositiveClick() {
                        this@AirtimeTutorialFragment.navigateTo(VirtualWalletCreatePinFragment.newInstance(FeatureName.AIRTIME))
                    }
                })
            }
        }
    }

    private fun setupListeners() {
        // Safe-call means the tap is ignored if the fragment is no longer attached to an activity.
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        requireView().findViewById<Button>(R.id.airtimeBuyBtn).setOnDebouncedClickListener {
            analyticsTracker.get().track(AirtimeEvents.buyClicked())
            viewModel.checkUserHasPin()
        }
    }
}
