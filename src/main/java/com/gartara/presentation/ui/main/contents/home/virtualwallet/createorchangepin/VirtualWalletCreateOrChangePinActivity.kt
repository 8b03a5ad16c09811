/*
 * Runs the wallet PIN flow in a single activity and picks its first screen from
 * PinLockViewModel.pinProtected: the change-PIN fragment when it is true, and the create-PIN
 * fragment when it is false. onCreate first records whether a restored back stack already holds a
 * screen, then subscribes in setupViewModel, so a later pinProtected value cannot push a second
 * first screen. The houston, progress and session-expired events each go to a helper action bound
 * to this activity.
 */
package com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.fragments.FragmentHostActivity
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.fragments.change.fragments.change.VirtualWalletChangePinFragment
import com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.fragments.create.fragments.VirtualWalletCreatePinFragment
import app.helpers.StartActivityAction
import app.helpers.StartActivityOnClickAction
import app.helpers.StartActivityWithToastAction
import app.helpers.observeNonNull
import app.auth3.PinLockViewModel

class VirtualWalletCreateOrChangePinActivity : FragmentHostActivity() {

    override fun createStartFragment(): BaseFragment? {
        return currentFragment
    }

    private lateinit var viewModel: PinLockViewModel

    companion object {
        /**
         * Builds an explicit intent with no extras, because the activity decides between create
         * and change on its own from the view model.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, VirtualWalletCreateOrChangePinActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-empty back stack means the activity was recreated with its fragment already
        // restored, so the flag must be set before the observer below can push anything.
        firstScreenPushed = supportFragmentManager.backStackEntryCount > 0
        setupViewModel()
    }

    private var currentFragment: BaseFragment? = null
    private var firstScreenPushed = false

    /**
     * The fragment chosen depends on pinProtected; only its first value pushes a screen, so the value
     * replayed after recreation does not stack another one over the restored back stack.
     */
    private fun setupViewModel() {
        // The view model is scoped to this activity, so it survives recreation and its LiveData
        // hands the last pinProtected value to the new observer.
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(PinLockViewModel::class.java)

        // An existing PIN leads to the change screen, otherwise a new one is created
        observeNonNull(viewModel.pinProtected) { protected ->
            if (firstScreenPushed) return@observeNonNull
            firstScreenPushed = true
            if (protected) {
                pushBaseFragment(VirtualWalletChangePinFragment.newInstance())
            } else {
                pushBaseFragment(VirtualWalletCreatePinFragment.newInstance(null))
            }
        }

        observeNonNull(viewModel.houstonLive, StartActivityOnClickAction(this))
        observeNonNull(viewModel.progressLive, StartActivityWithToastAction(this))
        observeNonNull(viewModel.sessionExpiredLive, StartActivityAction(this))

    }
}
