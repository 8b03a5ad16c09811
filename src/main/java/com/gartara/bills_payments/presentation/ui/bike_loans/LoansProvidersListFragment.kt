/*
 * Lists loan provider merchants and sends a tapped merchant to the matching phone-entry flow.
 * onCreate injects dependencies before super. onViewCreated attaches the adapter first, then
 * creates the view model and subscribes to its state, error and loading streams, and last wires
 * the toolbar and pull-to-refresh. A loaded state either fills the list or shows the empty text. A
 * disabled merchant opens the service-unavailable sheet instead of navigating.
 */
package com.gartara.bills_payments.presentation.ui.bike_loans

import app.merchants.ui.MerchantAdapter
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.zalratia.LoansProvidersListViewModel
import ui.binding.viewBinding
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.bills_payments.presentation.ui.enter_phone.domestic.DomesticEnterPhoneFragment
import com.gartara.bills_payments.presentation.ui.enter_phone.glovo.GlovoEnterPhoneFragment
import com.gartara.bills_payments.presentation.ui.enter_phone.third_party.ThirdPartyEnterPhoneFragment
import com.gartara.bills_payments.presentation.ui.serviceunavailable.ServiceUnavailableBottomSheetDialog
import app.core2.CoreApplication
import customer.TransferType
import dagger.android.AndroidInjector
import databinding.FragmentLoansProvidersListBinding
import app.ui.helpers.observeNonNull
import merchant.MerchantUI
import app.R.string as Strings
import app.ui.helpers.gone
import app.ui.helpers.setVisible
import app.ui.helpers.visible

class LoansProvidersListFragment : BaseFragment() {

    private val screenName = ""
    override fun getScreenNameForAnalytics() = screenName
    private val _binding: FragmentLoansProvidersListBinding by viewBinding(FragmentLoansProvidersListBinding::inflate)
    /**
     * The adapter lives as long as the fragment and sends every item click to onClickMerchant.
     */
    private val adapter = MerchantAdapter(::onClickMerchant)
    /**
     * This is assigned in setupViewModel, so any use before onViewCreated throws because the
     * lateinit is uninitialized.
     */
    private lateinit var viewModel: LoansProvidersListViewModel


    companion object {
        fun newInstance() = LoansProvidersListFragment()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        val injectorFactory = CoreApplication.getInstance().androidInjectors.get()[LoansProvidersListFragment::class.java]
            as AndroidInjector.Factory<LoansProvidersListFragment>?
            ?: throw Exception(String.format("%s not bound in the graph", LoansProvidersListFragment::class.qualifiedName))
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding.recyclerView.adapter = adapter
        setupViewModel()
        setupUI()
    }


    /**
     * InitialState is ignored, and any state other than OnMerchantsLoaded falls through with no
     * effect.
     */
    private fun handleState(state: LoansProvidersListViewModel.LoansState) {
        if (state == LoansProvidersListViewModel.LoansState.InitialState) {
            return
        } else if (state is LoansProvidersListViewModel.LoansState.OnMerchantsLoaded) {
            showMerchants(state)
        }
    }

    private fun onClickMerchant(merchant: MerchantUI) {
        if (!merchant.isEnabled) {
            showDialog(ServiceUnavailableBottomSheetDialog.newInstance())
        } else {
            // Each transfer type has its own phone-entry fragment. Any other value, null included,
            // throws Resources.NotFoundException with the value in the message.
            when (merchant.detail) {
                TransferType.THIRD_PARTY -> pushStack(ThirdPartyEnterPhoneFragment.newInstance(merchant))
                TransferType.GLOVO -> pushStack(GlovoEnterPhoneFragment.newInstance(merchant))
                TransferType.DOMESTIC -> pushStack(DomesticEnterPhoneFragment.newInstance(merchant))
                else -> {
                    throw Resources.NotFoundException("Not found route value as: ${merchant.detail}")
                }
            }
        }
    }

    private fun showMerchants(state: LoansProvidersListViewModel.LoansState.OnMerchantsLoaded) {
        val merchants = state.merchants
        // The list is shown only if at least one provider has merchants
        val hasMerchants = merchants.isNotEmpty() && merchants.any { !it.merchants.isNullOrEmpty() }
        if (hasMerchants) {
            Log.i("${LoansProvidersListFragment::class.java.simpleName}", "$merchants")
            _binding.recyclerView.visible()
            _binding.headerText.visible()
            _binding.emptyText.gone()
            // The list is submitted only in this branch, so when no merchants come back the hidden
            // adapter keeps its earlier items.
            adapter.submitList(merchants)
        } else {
            Log.i("${LoansProvidersListFragment::class.java.simpleName}", "$merchants")
            _binding.recyclerView.gone()
            _binding.headerText.gone()
            _binding.emptyText.visible()
        }
    }

    private fun setLoading(isLoading: Boolean) {
        // Loading hides the whole root layout and shows the progress bar, and the two visibilities
        // are always opposite.
        _binding.rootLayout.setVisible(visible = !isLoading)
        _binding.progressBar.setVisible(visible = isLoading)
    }

    private fun onRefresh() {
        // The reload runs only when the swipe gesture started the refresh. The spinner is cleared
        // at once, not when loading ends.
        if (_binding.refreshLayout.isRefreshing) {
            viewModel.loadMerchants()
            _binding.refreshLayout.isRefreshing = false
        }
    }

    private fun setupUI() {
        _binding.refreshLayout.setOnRefreshListener { onRefresh() }
        _binding.toolbar.leadingIcon.setOnClickListener { onBackPressed() }
        _binding.toolbar.setSubtitle("")
        _binding.toolbar.setTitle(getString(Strings.loansTitle))
    }

    private fun setupViewModel() {
        // The view model is scoped to this fragment, so the same instance survives a configuration
        // change together with the fragment.
        val factory = viewModelFactory.get() as ViewModelProvider.Factory
        viewModel =
            ViewModelProvider(this, factory).get(LoansProvidersListViewModel::class.java)
        // Observing with viewLifecycleOwner stops the observers when the view is destroyed and
        // avoids duplicate observers when the view is recreated.
        viewModel.state.observeNonNull(viewLifecycleOwner, ::handleState)
        viewModel.errorStream.observe(viewLifecycleOwner) {
            // When the failure or its message is null, the generic error string is shown instead.
            showSnackBar(it.failure?.message ?: Strings.genericError.let(::getString))
        }
        viewModel.isLoading.observeNonNull(viewLifecycleOwner) {
            setLoading(it)
        }
    }
}
