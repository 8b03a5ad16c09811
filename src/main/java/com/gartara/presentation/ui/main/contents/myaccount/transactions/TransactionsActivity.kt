/*
 * Hosts the transactions screens and chooses which one to push from the business-wallet flag of a
 * BusinessWalletViewModel: true pushes the tabbed multi-wallet fragment and false pushes the
 * personal list. onCreate records whether the back stack already holds entries before it registers
 * observers. If it does, the first flag emission is ignored. Progress, session-expiry and
 * houstonLive events from the same view model go to helpers that start activities.
 */
package com.gartara.presentation.ui.main.contents.myaccount.transactions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.fragments.FragmentHostActivity
import app.helpers.StartActivityAction
import app.helpers.StartActivityOnClickAction
import app.helpers.StartActivityWithToastAction
import app.helpers.observeNonNull
import app.transactions.BusinessWalletViewModel
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.main.contents.myaccount.transactions.multi.MultiTransactionsFragment
import com.gartara.presentation.ui.main.contents.myaccount.transactions.personal.PersonalTransactionsFragment

class TransactionsActivity : FragmentHostActivity() {

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, TransactionsActivity::class.java)
    }

    private lateinit var viewModel: BusinessWalletViewModel

    private var currentFragment: BaseFragment? = null

    private var skipRestoredEmission = false

    /**
     * Returns currentFragment, which this class leaves null, so the visible screen comes from the
     * pushes made in the flag observer.
     */
    override fun createStartFragment(): BaseFragment? = currentFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before observeViewModel. A non-empty back stack means the fragment manager
        // restored screens. For example, after a rotation with one entry the flag is true, and the
        // first replayed value only clears it instead of pushing a second copy.
        skipRestoredEmission = supportFragmentManager.backStackEntryCount > 0
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(BusinessWalletViewModel::class.java)
        // Each non-null emission pushes a new fragment, so repeated values stack another screen
        // rather than replacing the current one. The cached value replayed after recreation is
        // skipped, since the fragment manager already restored the pushed screen.
        observeNonNull(viewModel.hasBusinessWallet) {
            if (skipRestoredEmission) {
                skipRestoredEmission = false
            } else if (it) {
                pushBaseFragment(MultiTransactionsFragment.create())
            } else {
                pushBaseFragment(PersonalTransactionsFragment.newInstance())
            }
        }
        // Each remaining stream is handed to an action object that takes this activity as the
        // launching context.
        observeNonNull(viewModel.progressLive, StartActivityWithToastAction(this))
        observeNonNull(viewModel.sessionExpiredLive, StartActivityAction(this))
        observeNonNull(viewModel.houstonLive, StartActivityOnClickAction(this))
    }

}
