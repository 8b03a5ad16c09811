/*
 * Hosts the share flow as a fragment container. onCreate records a flow-start analytics property
 * and then subscribes to a tutorial view model. When the tutorial-completed flag and the country
 * arrive together, that pair decides the first screen: the phone-number beneficiary entry or the
 * tutorial. It pushes that screen at most once per back stack. Progress, session-expired and
 * houston events are handed to activity-starting actions.
 */
package com.gartara.presentation.ui.main.contents.home.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import analytics.CompositeAnalyticsProvider
import app.analytics3.ShareAnalytics
import app.fragments.FragmentHostActivity
import app.helpers.StartActivityAction
import app.helpers.StartActivityOnClickAction
import app.helpers.StartActivityWithToastAction
import app.helpers.observeNonNull
import app.helpers.pairLiveData
import app.ui.tutorial.ShareTutorialViewModel
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.main.contents.home.share.fragments.beneficiary.manual.ShareBeneficiaryByPhoneFragment
import com.gartara.presentation.ui.main.contents.home.share.fragments.sharetutorial.ShareTutorialFragment

class ShareActivity : FragmentHostActivity() {

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, ShareActivity::class.java)

        /**
         * Used by the first-screen observer when the tutorial flag is true.
         */
        fun createBeneficiaryFragment(): BaseFragment {
            return ShareBeneficiaryByPhoneFragment.create()
        }
    }

    private lateinit var viewModel: ShareTutorialViewModel

    private var currentFragment: BaseFragment? = null

    private var firstScreenPushed = false

    override fun createStartFragment(): BaseFragment? {
        return currentFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (this.analyticsService.get() as CompositeAnalyticsProvider).setUserProperty(ShareAnalytics.flowStart())
        // After recreation the fragment manager restores its back stack. A non-empty stack
        // therefore means a first screen already exists, and the observer must not push a second
        // one.
        firstScreenPushed = supportFragmentManager.backStackEntryCount > 0
        setupViewModel()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(ShareTutorialViewModel::class.java)
        // Once both the tutorial state and the country are known, open the matching first screen
        observeNonNull(viewModel.shareTutorialCompleted.pairLiveData(viewModel.countryCityLive)) {
            // Runs on every paired emission, before the guard. A later country value is still
            // pushed after the first screen is shown, and a null country passes a null code.
            pushCountryIso(it.second?.countryIsoCode)
            if (firstScreenPushed) return@observeNonNull
            firstScreenPushed = true
            // The flag is nullable: only an explicit true opens the beneficiary entry, while false
            // or null opens the tutorial.
            if (it.first == true) {
                pushFragment(createBeneficiaryFragment())
            } else {
                pushFragment(ShareTutorialFragment.newInstance())
            }
        }
        observeNonNull(viewModel.progressLive, StartActivityWithToastAction(this))
        observeNonNull(viewModel.sessionExpiredLive, StartActivityAction(this))
        observeNonNull(viewModel.houstonLive, StartActivityOnClickAction(this))
    }
}
