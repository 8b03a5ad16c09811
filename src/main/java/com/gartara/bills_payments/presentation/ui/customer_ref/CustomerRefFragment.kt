/*
 * Shows a form where the user enters a customer reference for the merchant passed in the
 * arguments, sends it with the merchant's details to CustomerRefViewModel for checking, and on
 * success pushes BillDetailsFragment. onCreate injects dependencies from the application's
 * injector map. onViewCreated reads the merchant, then sets up views, the view model and
 * listeners, in that order. Data flows one way: a click calls validateCustomerRef, the view model
 * publishes State values, and renderState either toggles the progress bar or navigates.
 */
package com.gartara.bills_payments.presentation.ui.customer_ref

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.R
import app.bills.CustomerRefViewModel
import app.bills.model.UserRole
import app.core2.CoreApplication
import app.core2.UserSession
import app.databinding3.AgentDetailBinding
import app.payments.ui.Screen
import app.ui.helpers.gone
import app.ui.helpers.observeNonNull
import app.ui.helpers.visible
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.bills_payments.presentation.ui.bill_details.BillDetailsFragment
import customer.CustomerRef
import dagger.android.AndroidInjector
import merchant.MerchantUI
import merchant.merchantLogoUrl
import ui.binding.viewBinding
import java.io.IOException

/**
 * First step of paying a bill: the customer types the reference of their account with the chosen
 * biller (agents also the customer's phone number), the reference is checked with the biller, and
 * the validated customer goes on to the bill check screen.
 */
class CustomerRefFragment : BaseFragment() {

    companion object {
        /**
         * Keys the merchant by MerchantUI's class name, which is the key onViewCreated reads it
         * back with, so the two must stay in step.
         */
        fun newInstance(merchant: MerchantUI): CustomerRefFragment {
            return CustomerRefFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(MerchantUI::class.java.name, merchant)
                }
            }
        }
    }

    private val _binding by viewBinding(CustomerRefBindingInflater)
    /**
     * Assigned in setupViewModel; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: CustomerRefViewModel
    private lateinit var merchant: MerchantUI
    /**
     * Read once, when the fragment object is constructed, so a later role change does not affect
     * this instance; it decides whether validateCustomerRef sends the phone number.
     */
    private val isAgent = UserSession.getInstance().role == UserRole.AGENT

    override fun getScreenNameForAnalytics(): String = "BILL_PAYMENTS_CUSTOMER_REF"

    /**
     * Injection runs before super.onCreate so that injected members, such as the view model
     * factory used in setupViewModel, are set before the base lifecycle runs; a missing factory
     * throws with the class name.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Looks up this fragment's injector in the application graph
        @Suppress("UNCHECKED_CAST")
        val injectorFactory = (CoreApplication.getInstance().androidInjectors.get() as Map<*, *>)[CustomerRefFragment::class.java]
            as AndroidInjector.Factory<CustomerRefFragment>?
            ?: throw Exception(String.format("%s not bound in the graph", CustomerRefFragment::class.simpleName))
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = _binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing merchant argument stops view creation with an IOException, because every setup
        // call below reads merchant.
        merchant = arguments?.getParcelable(MerchantUI::class.java.name)
            ?: throw IOException("${CustomerRefFragment::class.java.simpleName} needs a ${MerchantUI::class.java.simpleName} to populate")

        // setupViewModel runs before setupListeners so that viewModel is assigned before any click
        // can reach validateCustomerRef.
        setupUI()
        setupViewModel()
        setupListeners()
    }

    private fun setupUI() {
        _binding.toolbarBinding.setTitle(merchant.displayName)
        _binding.toolbarBinding.setSubtitle(merchant.merchantLogoUrl())
        // The category shows the water help texts, the role the agent's customer phone field.
        _binding.setCountryModel(merchant.category)
        _binding.setPhoneModel(UserSession.getInstance().role)
        // Stays disabled until the text listener in setupListeners sees a non-blank reference.
        _binding.continueButton.isEnabled = false
    }

    private fun setupViewModel() {
        // The view model is scoped to the fragment, so it outlives a recreated view; observing
        // with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(CustomerRefViewModel::class.java)
        viewModel.state.observeNonNull(viewLifecycleOwner, ::renderState)
    }

    private fun setupListeners() {
        _binding.toolbarBinding.leadingIcon.setOnClickListener { onBackPressed() }
        _binding.codeInput.doAfterTextChanged {
            // Whitespace counts as blank: "   " keeps the button disabled, while " 12" enables it.
            _binding.continueButton.isEnabled = !it.isNullOrBlank()
        }
        _binding.continueButton.setOnClickListener { validateCustomerRef() }
    }

    private fun validateCustomerRef() {
        // Only the first service is used; a null or empty list sends an empty service id and name.
        val service = merchant.services?.firstOrNull()
        // Null merchant fields become empty strings and a null isPrePaid becomes false; the
        // reference is trimmed, so " 0123 " is sent as "0123".
        viewModel.validateCustomerRef(
            merchant = merchant.name.orEmpty(),
            provider = merchant.provider,
            displayName = merchant.displayName.orEmpty(),
            isPrePaid = merchant.isPrePaid ?: false,
            customerRef = _binding.codeInput.text.toString().trim(),
            merchantServiceId = service?.id.orEmpty(),
            category = merchant.category,
            serviceName = service?.displayName.orEmpty(),
            // Only agents pay for a customer, whose phone number they enter.
            phoneNumber = if (isAgent) _binding.phoneInput.getFullNumberWithPlus() else null,
            logo = merchant.logo.orEmpty()
        )
    }

    /**
     * Loading swaps the button for the progress bar. Every other handled outcome restores the
     * button first, so it is visible again if the user returns from the next screen. The wallet,
     * amount and recent-bill states are ignored here.
     */
    private fun renderState(state: CustomerRefViewModel.State) {
        when (state) {
            CustomerRefViewModel.State.Initial -> Unit
            CustomerRefViewModel.State.Loading -> setLoading(true)
            is CustomerRefViewModel.State.Error -> {
                setLoading(false)
                // Falls back to the generic error text when the error has no message.
                showSnackBar(state.error.message ?: getString(R.string.generic_error))
            }
            is CustomerRefViewModel.State.ValidateCustomerRefSuccess -> {
                setLoading(false)
                showCustomer(state.customerRef)
            }
            is CustomerRefViewModel.State.CustomerDetailsLoaded -> {
                setLoading(false)
                showCustomer(state.customerRef)
            }
            is CustomerRefViewModel.State.WalletLoaded,
            is CustomerRefViewModel.State.AmountOptions,
            is CustomerRefViewModel.State.RecentBills -> Unit
        }
    }

    /**
     * The validated customer is shown on the bill check screen, which goes on to the payment
     * options.
     */
    private fun showCustomer(customerRef: CustomerRef) {
        pushStack(BillDetailsFragment.newInstance(customerRef, Screen.BILL_VALIDATE_CUSTOMER))
    }

    /**
     * Exactly one of the button and the progress bar is visible at a time.
     */
    private fun setLoading(loading: Boolean) {
        if (loading) {
            _binding.continueButton.gone()
            _binding.progressBar.visible()
        } else {
            _binding.progressBar.gone()
            _binding.continueButton.visible()
        }
    }
}

/**
 * Inflates fragment_customer_ref and binds it with its data binding, AgentDetailBinding.
 */
internal object CustomerRefBindingInflater : (LayoutInflater) -> AgentDetailBinding {
    /**
     * Inflates with no parent, so the root comes back unattached and onCreateView hands it over as
     * the fragment's view.
     */
    override fun invoke(inflater: LayoutInflater) = AgentDetailBinding(
        DataBindingUtil.getDefaultComponent(),
        inflater.inflate(R.layout.fragment_customer_ref, null, false)
    )
}
