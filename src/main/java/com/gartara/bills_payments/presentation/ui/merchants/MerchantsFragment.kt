/*
 * Lists merchants grouped by category and sends a tapped merchant either to an unavailable-service
 * sheet or to the customer reference screen. The fragment injects itself from the application's
 * injector map in onCreate. In onViewCreated it sets up the toolbar, gets MerchantsViewModel and
 * observes its state and error streams for as long as the view lives. Each state goes through
 * updateUi, which gives the one adapter either three blank placeholder categories or the
 * categories that actually hold merchants.
 */
package com.gartara.bills_payments.presentation.ui.merchants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.transition.MaterialSharedAxis
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.bills_payments.R
import app.databinding3.RecyclerListBinding as FragmentBillPaymentsMerchantsBinding
import merchant.MerchantUI
import com.gartara.bills_payments.presentation.ui.customer_ref.CustomerRefFragment
import com.gartara.bills_payments.presentation.ui.serviceunavailable.ServiceUnavailableBottomSheetDialog
import app.core2.CoreApplication
import customer.CategoryMerchants
import dagger.android.AndroidInjector
import app.ui.helpers.observeNonNull
import ui.binding.viewBinding
import app.merchants.ui.MerchantsViewModel
import app.merchants.ui.MerchantAdapter

class MerchantsFragment : BaseFragment() {

    companion object Factory {
        fun newInstance(): MerchantsFragment = MerchantsFragment()
    }

    private val _binding: FragmentBillPaymentsMerchantsBinding by viewBinding(FragmentBillPaymentsMerchantsBinding::inflate)

    private lateinit var viewModel: MerchantsViewModel

    override var statusBarColor: Int = R.color.wallet_dark_blue

    override fun getScreenNameForAnalytics(): String = "BILL_PAYMENTS_MERCHANTS"

    /**
     * Built once with the fragment and attached to each new view, so its list outlives view
     * recreation; every item click goes to onClickMerchant.
     */
    private val adapter = MerchantAdapter {
        onClickMerchant(it)
    }

    private fun onClickMerchant(merchant: MerchantUI) {
        // A disabled merchant never opens the reference screen; it only shows the bottom sheet.
        if (!merchant.isEnabled) {
            showDialog(ServiceUnavailableBottomSheetDialog.newInstance())
        } else {
            pushStack(CustomerRefFragment.newInstance(merchant))
        }
    }

    private fun updateUi(viewState: MerchantsViewModel.ViewState) {

        // Placeholders need both no merchants and an error of exactly false. A null error with no
        // merchants falls to the else branch, where the null-safe call does nothing and the
        // adapter keeps its last list.
        if (viewState.merchants == null && viewState.error == false) {
            // Three empty items stand in for the list until merchants arrive
            adapter.submitList(listOf(CategoryMerchants(), CategoryMerchants(), CategoryMerchants()))
        } else {
            // The merchants value is handled at most once, so a redelivered state does not
            // resubmit. Categories whose merchant list is null or empty are dropped: categories
            // with 4, 0 and null merchants submit only the first.
            viewState.merchants?.handleIfNotHandled {
                adapter.submitList(it.filter { !it.merchants.isNullOrEmpty() })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Look up this fragment's injector in the application graph
        val injectors = CoreApplication.getInstance().androidInjectors.get() as Map<*, *>
        @Suppress("UNCHECKED_CAST")
        val injectorFactory = injectors[MerchantsFragment::class.java] as AndroidInjector.Factory<MerchantsFragment>?
            ?: throw Exception(String.format("%s not bound in the graph", MerchantsFragment::class.simpleName))
        // Injection runs before super.onCreate so injected members are in place before the base
        // class's onCreate runs.
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        statusBarColor = R.color.wallet_dark_blue
        _binding.toolbar.apply {
            leadingIcon.setOnClickListener { onBackPressed() }
            setSubtitle("")
            setTitle(getString(R.string.merchants_title))
        }

        // Scoped to the fragment, not its view, so the same ViewModel comes back when the view is
        // recreated.
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(MerchantsViewModel::class.java)

        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again on each onViewCreated.
        viewModel.state.observeNonNull(viewLifecycleOwner) { updateUi(it) }

        viewModel.errorStream.observeNonNull(viewLifecycleOwner) {
            handleFailure(it)
        }

        _binding.recyclerview.adapter = adapter
    }
}
