/*
 * Hosts the airtime flow and lets a view model decide which screen opens first. On creation it
 * subscribes to the view model's start-screen state, shows the tutorial, PIN-creation or amount
 * fragment to match it, and remembers that fragment for getCurrentFragment. Errors, loading and
 * navigation streams go to their own observers. Each creation also records an analytics event.
 */
package com.gartara.presentation.ui.main.contents.home.airtime

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.gartara.domain.entity.configuration.FeatureName
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.main.contents.home.airtime.fragment.amount.AirtimeAmountFragment
import com.gartara.presentation.ui.main.contents.home.airtime.fragment.tutorial.AirtimeTutorialFragment
import com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.fragments.create.fragments.VirtualWalletCreatePinFragment
import core.common.domain.analytics.events.AnalyticsEvents
import core.common.presentation.extensions.observe
import com.gartara.kyc.core.presentation.BaseActivity

class AirtimeActivity : BaseActivity() {

    /**
     * Null until the first start-screen state arrives, and replaced on each emission, so it always
     * holds the fragment for the latest state.
     */
    private var currentFragment: BaseFragment? = null

    companion object {
        fun newIntent(context: Context) = Intent(context, AirtimeActivity::class.java)
    }

    private fun observeViewModel() {
        val viewModel = ViewModelProviders.of(this, viewModelFactory.get())
            .get(AirtimeViewModel::class.java)

        // Tutorial first, then PIN creation, then the amount screen
        observe(viewModel.startScreenState()) { (isPinCreated, isTutorialSeen) ->
            if (isTutorialSeen) {
                if (isPinCreated) {
                    // Example: a state with the tutorial seen and a PIN created lands here, while
                    // tutorial seen without a PIN goes to PIN creation tagged AIRTIME.
                    showFragment(AirtimeAmountFragment.newInstance().also { currentFragment = it })
                } else {
                    showFragment(VirtualWalletCreatePinFragment.newInstance(FeatureName.AIRTIME).also { currentFragment = it })
                }
            } else {
                showFragment(AirtimeTutorialFragment.newInstance().also { currentFragment = it })
            }
        }
        observe(viewModel.errors(), AirtimeErrorObserver(this, true))
        observe(viewModel.loading(), AirtimeLoadingObserver(this, true))
        observe(viewModel.navigation(), AirtimeNavigationObserver(this, true))
    }

    /**
     * Reports the fragment last shown by this activity.
     */
    override fun getCurrentFragment() = currentFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
        // This runs on every onCreate, so a recreated activity tracks the opened event again.
        analyticsTracker().get().track(AnalyticsEvents.airtimeOpened())
    }
}
