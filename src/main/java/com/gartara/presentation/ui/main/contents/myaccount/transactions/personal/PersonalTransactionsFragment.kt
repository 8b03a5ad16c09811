/*
 * Shows the personal credit wallet screen: a child transactions list fixed to the CREDIT wallet
 * kind, a toolbar whose navigation icon goes back, and a balance header. onViewCreated attaches
 * the list, wires the toolbar, then binds the view model, in that order. The balance view is
 * refilled each time the wallets live data emits a non-null wallet. Failure, progress,
 * session-expiry and houston events go to shared helper launchers.
 */
package com.gartara.presentation.ui.main.contents.myaccount.transactions.personal

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.wallet10.WalletDependencies
import com.gartara.android_core_ui.presentation.views.BalanceView
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.main.contents.myaccount.transactions.list.TransactionsListFragment
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.showFailure
import app.helpers.observeNonNull
import javax.inject.Inject
import app.di.presenters2.WalletKind
import app.R
import app.transactions3.PersonalTransactionsViewModel
import app.account2.UserWallet

class PersonalTransactionsFragment: BaseFragment() {

    private var layoutId: Int = R.layout.my_account_personal_transactions_fragment

    /**
     * Must be injected before wallets first emits, because setupUI hands it to the balance view's
     * dialog host.
     */
    @Inject
    lateinit var legacyBridgeManager: WalletDependencies

    private lateinit var viewModel: PersonalTransactionsViewModel
    override val screenNameForAnalytics: String
        get() = ""

    companion object {
        fun newInstance() = PersonalTransactionsFragment()
    }

    /**
     * BaseFragment inflates this layout, and every findViewById below assumes it holds toolbar,
     * fragment_container and balance_view.
     */
    override fun getLayoutId(): Int = this.layoutId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addTransactionsListFragment()
        setupToolbar()
        bindViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupToolbar() {
        // requireView is valid here only because this is called from onViewCreated, after the view
        // exists.
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun bindViewModel() {

        // The provider is scoped to this fragment, so the same view model comes back after a
        // configuration change.
        viewModel = viewModelFactory.get().let { viewModelFactory ->
            ViewModelProvider(
                this, viewModelFactory
            ).get(PersonalTransactionsViewModel::class.java)
        }

        observeNonNull(viewModel.wallets) { creditWallet ->
            setupUI(creditWallet)
        }

        observeNonNull(viewModel.failureLive) {
            showFailure(it)
        }
        observeNonNull(viewModel.progressLive, StartWithToastLauncher(this))
        observeNonNull(viewModel.sessionExpiredLive, StartActivityLauncher(this))
        observeNonNull(viewModel.houstonLive, StartActivityOnEvent(this))
    }


    private fun addTransactionsListFragment() {
        val transactionsListFragment = TransactionsListFragment.createInstance(WalletKind.CREDIT)
        // Only attach the list while the host activity is still alive
        activity?.takeIf { !it.isFinishing }?.let {
            // replace rather than add, so a repeated call swaps the list instead of stacking a
            // second one in the container.
            childFragmentManager.beginTransaction().replace(R.id.fragment_container, transactionsListFragment).commit()
        }
    }

    /**
     * Runs on every wallet emission. A null balance or blocked amount is shown as 0.0, and a null
     * currency is passed as an empty string.
     */
    private fun setupUI(wallet: UserWallet) {
        requireView().findViewById<BalanceView>(R.id.balance_view).setCustomDialogHost(legacyBridgeManager, true) { dialog -> showDialog(dialog) }
        requireView().findViewById<BalanceView>(R.id.balance_view).setCheckTransactionTvVisibility(false)
        val fees = wallet.balance ?: 0.0
        val balance = wallet.blockedWallet ?: 0.0
        requireView().findViewById<BalanceView>(R.id.balance_view)
            .setBalance(wallet.currency ?: "", fees, balance)
    }
}
