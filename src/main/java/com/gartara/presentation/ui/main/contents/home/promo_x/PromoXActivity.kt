/*
 * An activity that hosts PromoXFragment as its start fragment and opens through the explicit
 * intent from newIntent. In onCreate it binds a PromoRewardsViewModel and passes its progress,
 * session-expiry and houston streams to action helpers built with this activity.
 */
package com.gartara.presentation.ui.main.contents.home.promo_x

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.fragments.FragmentHostActivity
import app.helpers.StartActivityAction
import app.helpers.StartActivityOnClickAction
import app.helpers.StartActivityWithToastAction
import app.helpers.observeNonNull
import com.gartara.presentation.ui.base.fragment.BaseFragment
import presentation.promo.PromoRewardsViewModel

class PromoXActivity : FragmentHostActivity() {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, PromoXActivity::class.java)
        }
    }

    private lateinit var viewModel5: PromoRewardsViewModel

    /**
     * Created once with the activity and returned on every createStartFragment call.
     */
    private val startFragment: BaseFragment = PromoXFragment()

    private fun setupViewModel() {
        // The activity is the owner here, so this instance is separate from the one PromoXFragment
        // obtains with itself as owner.
        viewModel5 = ViewModelProvider(this, viewModelFactory.get()).get(PromoRewardsViewModel::class.java)
        observeNonNull(viewModel5.progressLive, StartActivityWithToastAction(this))
        observeNonNull(viewModel5.sessionExpiredLive, StartActivityAction(this))
        observeNonNull(viewModel5.houstonLive, StartActivityOnClickAction(this))
    }

    override fun createStartFragment(): BaseFragment =
            startFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewModel()
    }

}
