/*
 * Shows a paged list of transactions for one wallet kind, which arrives as a Parcelable argument
 * keyed by WalletKind's class name. onViewCreated reads that argument before calling the base
 * onViewCreated, so walletType is set before any setup the base class runs. Page requests go to
 * TransactionListViewModel.refresh along with the wallet kind, and each loaded page is submitted
 * to the adapter. A BUSINESS wallet marks the view model as having reached its end as soon as it
 * is observed. Taps on bill or data transactions open their detail screens.
 */
package com.gartara.presentation.ui.main.contents.myaccount.transactions.list

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.core3.BillPaymentsManager
import app.databinding.br.ResourceIds
import app.di.presenters2.WalletKind
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.observeNonNull
import app.transaction.ui.TransactionItem
import app.transactions.TransactionsAdapter
import app.transactions2.TransactionListViewModel
import com.gartara.buydata_api.BuyDataManager
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.ride.Contact
import com.gartara.domain.entity.transaction.Transaction
import com.gartara.presentation.ui.base.fragment.BasePagingContactFragment
import java.io.IOException

class TransactionsListFragment :
    BasePagingContactFragment<TransactionItem, TransactionListViewModel, TransactionsAdapter>() {

    companion object {

        /**
         * Creates a Bundle only when none exists yet, then stores the kind under the fully
         * qualified class name; onViewCreated reads back the same key.
         */
        fun createInstance(type: WalletKind) =
            TransactionsListFragment().apply {
                if (arguments == null) {
                    arguments = Bundle()
                }

                arguments?.putParcelable("${WalletKind::class.java.name}", type)
            }
    }

    lateinit var buyDataManager: BuyDataManager

    lateinit var navigator: BillPaymentsManager

    private lateinit var walletType: WalletKind

    /**
     * This is the layout resource that getLayoutId returns.
     */
    private var titleRes: Int = ResourceIds.resIdLor2

    /**
     * Keeps the first onResume from re-enabling the scroll listener; every later resume turns it
     * back on.
     */
    private var firstResume: Boolean = true

    private val screenName = "home_transactions_screen"

    override val lifecycleOwner: LifecycleOwner = this

    /**
     * Returns early when the fragment is detached. BILL and PAY_BILL open the bill intent from
     * navigator, DATA opens buyDataManager's details screen, and any other reason does nothing.
     */
    private fun onClickTransaction(transaction: TransactionItem) {
        val context = context ?: return
        when (transaction.reason) {
            Transaction.Reason.BILL, Transaction.Reason.PAY_BILL -> {
                startActivity(
                    navigator.getIntentFactory()
                        .createBillIntent(transaction.id, context)
                )
            }
            Transaction.Reason.DATA ->
                buyDataManager.uiInteractor.showDetails(context, transaction.id)
            else -> Unit
        }
    }

    override fun initViews() {
        dataSource = TransactionsAdapter(walletType, ::onClickTransaction)
    }

    private fun setBusinessMode() {
        viewModel.setReachedEnd(true)
    }

    override val screenNameForAnalytics: String get() = screenName

    override fun getLayoutId(): Int = titleRes

    override fun observeState() {
        // Observers are registered on the local before it is stored in the inherited viewModel
        // field. setBusinessMode reads that field, so the business check must stay after the
        // assignment.
        val viewModel = ViewModelProvider(this, viewModelFactory.get()).get(TransactionListViewModel::class.java)
        observeNonNull(viewModel.countryIso) {
            adapter.countryCode = it
        }
        observeNonNull(viewModel.progressLive, StartWithToastLauncher(this))
        observeNonNull(viewModel.sessionExpiredLive, StartActivityLauncher(this))
        observeNonNull(viewModel.houstonLive, StartActivityOnEvent(this))
        this.viewModel = viewModel

        if (walletType == WalletKind.BUSINESS) {
            setBusinessMode()
        }
    }

    override fun addPage(page: PaginationObject<TransactionItem>) {
        adapter.submitTransactions(page.list)
    }

    /**
     * A refresh hides the adapter header before the request. The swipe layout's current refreshing
     * state is passed so the view model knows whether the user pulled to refresh.
     */
    override fun scrollToPosition(page: Int, refresh: Boolean) {
        if (refresh) {
            adapter.headerShown = false
        }

        viewModel.refresh(
            walletType,
            refresh,
            swipeRefreshLayout.isRefreshing,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onContactPicked(contact: Contact) { /* no-op */
    }

    override fun onResume() {
        super.onResume()
        if (!firstResume) {
            setScrollListenerEnabled(true)
        }
        firstResume = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tag = javaClass.simpleName
        val needWalletType = WalletKind::class.java.simpleName
        // Missing arguments throw an IOException naming this class and WalletKind. A Bundle
        // without the key yields null, and casting null to the non-null WalletKind throws as well.
        if (arguments == null) {
            throw IOException("$tag needs a $needWalletType to populate")
        }
        walletType = arguments?.getParcelable<Parcelable>("${WalletKind::class.java.name}") as WalletKind
        super.onViewCreated(view, savedInstanceState)
    }
}
