/*
 * Bottom sheet that lets the user pick a bill merchant by category and then reopen a recent bill
 * or start a new one. The view model's state drives updateUi: merchant lists become category tabs,
 * and the selected tab fills merchantAdapter. Choosing a merchant asks the view model for that
 * user's recent bills, which fill billAdapter. Picking a bill or the new-bill button dismisses the
 * sheet and starts the matching activity.
 */
package com.gartara.bills_payments.presentation.ui.bills

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.gartara.android_core_ui.event.consume
import com.gartara.kyc.core.extensions.hide
import app.helpers.show
import com.gartara.android_core_ui.extensions.showError
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragment
import ui.binding.viewBinding
import com.gartara.bills_payments.R
import com.gartara.bills_payments.common.di.inject
import com.gartara.bills_payments.common.onTabSelected
import com.gartara.bills_payments.databinding.FragmentPrireMexDialogBinding
import merchant.MerchantUI
import app.payments.ui.RecentBillUI
import com.gartara.bills_payments.presentation.ui.bills.PrireMexViewModel.ViewState
import com.gartara.bills_payments.presentation.ui.createBillDetailsIntent
import com.gartara.bills_payments.presentation.ui.createMerchantIntent
import core.session.interactor.InteractorProvider

internal class PrireMexDialogFragment : BaseBottomSheetDialogFragment() {

    override var screenNameForAnalytics: String = "BILLS_PAYMENTS_INTRODUCTION"

    private val _binding by viewBinding(FragmentPrireMexDialogBinding::inflate)
    private val merchantAdapter by lazy { MerchantAdapter(::onSelectMerchant) }
    private val billAdapter by lazy { RecentBillAdapter(::onSelectBill) }

    /**
     * Must be set before onSelectMerchant runs, because reading it earlier throws since it is
     * lateinit.
     */
    lateinit var interactorProvider: InteractorProvider

    private lateinit var viewModel: PrireMexViewModel

    companion object {
        fun newInstance() = PrireMexDialogFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        inject()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = _binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = viewModelFactory.get()
        // Observing with viewLifecycleOwner ends updates once the view is destroyed, so the
        // binding is not touched after that.
        viewModel = ViewModelProvider(this, factory).get(PrireMexViewModel::class.java).apply {
            state.observe(viewLifecycleOwner, ::updateUi)
        }
        _binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        _binding.merchantsList.adapter = merchantAdapter
        _binding.recentBillsList.adapter = billAdapter
    }

    private fun updateUi(state: ViewState) {
        when (state) {
            is ViewState.Loading -> setLoading(true)
            is ViewState.Error -> {
                setLoading(false)
                showError(state.error)
            }
            is ViewState.Merchants -> {
                setLoading(false)
                state.merchants.consume {
                    showMerchantTabs(it)
                }
            }
            is ViewState.RecentBillsLoading -> {
                _binding.recentBillsList.show()
                billAdapter.showLoading(true)
            }
            is ViewState.RecentBills -> {
                state.recentBills.consume {
                    showRecentBillList(it)
                }
            }
            is ViewState.NoRecentBills -> {
                // When there are no recent bills, setItems is still called with an empty list,
                // replacing whatever the adapter held.
                showRecentBillList(ArrayList())
            }
        }
    }

    private fun showMerchantTabs(merchants: List<MerchantUI>) {
        // One tab per service category, in the order the categories first appear
        val tabs = merchants
            .groupBy { it.category }
            .toList()
        // Categories WATER, GAS, WATER give a tab Water holding two merchants, then a tab Gas
        // holding one; each name is lower-cased, then capitalised.
        tabs.map { it.first }
            .forEach {
                _binding.categoryTabs.addTab(
                    _binding.categoryTabs.newTab().setText(it.name.toLowerCase().capitalize())
                )
            }
        _binding.categoryTabs.onTabSelected {
            // The tab index maps straight into tabs because tabs were added in the same order.
            val merchantAdapterList = tabs[it].second
            // Clearing the selection, items and bills first keeps the previous category's choice
            // and its recent bills from showing under the new tab.
            merchantAdapter.clearSelection()
            merchantAdapter.clearItems()
            billAdapter.reset()
            showMerchantList(merchantAdapterList)
        }
        // getOrNull gives null for an out-of-range position such as -1, which showMerchantList
        // ignores.
        val merchantList = tabs.getOrNull(_binding.categoryTabs.selectedTabPosition)?.second
        showMerchantList(merchantList)
    }

    private fun showMerchantList(list: List<MerchantUI>?) {
        if (list.isNullOrEmpty()) return
        // A lone merchant is selected automatically and its list and label are hidden; with
        // several, the new-bill button stays hidden until the user chooses one.
        if (list.size == 1) {
            _binding.merchantsList.hide()
            _binding.merchantsLabel.hide()
            onSelectMerchant(list.single())
        } else {
            _binding.newBillProvider.hide()
            _binding.merchantsList.show()
            _binding.merchantsLabel.show()
        }
        merchantAdapter.setItems(list)
    }

    private fun showRecentBillList(list: List<RecentBillUI>) {
        billAdapter.setItems(list)
    }

    private fun onSelectMerchant(merchant: MerchantUI) {
        _binding.newBillProvider.show()
        _binding.newBillProvider.text = getString(R.string.new_bill_provider, merchant.name)
        _binding.newBillProvider.setOnClickListener {
            dismissAllowingStateLoss()
            startActivity(context?.createMerchantIntent(merchant))
        }
        // Recent bills are requested only when the session has a user id; otherwise the bill list
        // is left as it is.
        interactorProvider.interactor.session().userId()?.let {
            viewModel.onMerchantSelected(it, merchant.id)
        }
    }

    private fun setLoading(loading: Boolean) {
        _binding.progressBar.visibility =
            if (loading) View.VISIBLE else View.INVISIBLE
    }

    private fun onSelectBill(recentBill: RecentBillUI) {
        dismissAllowingStateLoss()
        startActivity(context?.createBillDetailsIntent(recentBill.id))
    }
}
