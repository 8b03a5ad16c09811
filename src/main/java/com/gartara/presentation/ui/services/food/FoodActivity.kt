/*
 * Hosts the food ordering flow and picks its first screen from the FoodTutorialViewModel. When
 * tutorialBypassed first emits, false pushes the tutorial and true pushes the merchant list.
 * onCreate records the vendor flow start as an analytics user property, checks the back stack and
 * then wires the view model. The view model's progress, session expiry and houston events each
 * start activities through the shared helper actions.
 */
package com.gartara.presentation.ui.services.food

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import analytics.CompositeAnalyticsProvider
import app.fragments.FragmentHostActivity
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.main.contents.home.merchant.MerchantListFragment
import com.gartara.presentation.ui.services.food.fragments.tutorial.FoodTutorialFragment
import app.analytics3.FoodEvents
import app.helpers.StartActivityAction
import app.helpers.StartActivityOnClickAction
import app.helpers.StartActivityWithToastAction
import app.helpers.observeNonNull
import app.food.di.FoodTutorialViewModel
import javax.inject.Inject

class FoodActivity : FragmentHostActivity() {

    companion object {
        fun createIntent(context: Context) = Intent(context, FoodActivity::class.java)

        /**
         * FLAG_ACTIVITY_CLEAR_TOP brings an existing FoodActivity instance to the top and finishes
         * the activities above it, instead of stacking a new one.
         */
        fun createClearTopIntent(context: Context) = createIntent(context).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    }

    @Inject
    lateinit var foodEvents: FoodEvents
    private var startFragment: BaseFragment? = null
    private var viewModel: FoodTutorialViewModel? = null
    /**
     * Guards against pushing the first screen twice: later tutorialBypassed emissions are ignored,
     * and onCreate sets it from the back stack so that a recreated activity with restored
     * fragments does not push again.
     */
    private var firstScreenPushed = false

    override fun createStartFragment(): BaseFragment? {
        return startFragment
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(FoodTutorialViewModel::class.java).apply {
            this@FoodActivity.observeNonNull(tutorialBypassed) { tutorialBypassed ->
                if (firstScreenPushed) return@observeNonNull
                firstScreenPushed = true
                if (!tutorialBypassed) {
                    pushBaseFragment(FoodTutorialFragment.createInstance())
                } else {
                    pushBaseFragment(MerchantListFragment.newInstance())
                }
            }
            this@FoodActivity.observeNonNull(progressLive, StartActivityWithToastAction(this@FoodActivity))
            this@FoodActivity.observeNonNull(sessionExpiredLive, StartActivityAction(this@FoodActivity))
            this@FoodActivity.observeNonNull(houstonLive, StartActivityOnClickAction(this@FoodActivity))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (analyticsService.get() as CompositeAnalyticsProvider).setUserProperty(foodEvents.vendorFlowStart())
        firstScreenPushed = supportFragmentManager.backStackEntryCount > 0
        setupViewModel()
    }
}
