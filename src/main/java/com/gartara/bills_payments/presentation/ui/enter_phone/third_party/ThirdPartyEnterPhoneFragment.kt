/*
 * Collects a phone number and a customer reference for a loan merchant, validates them through
 * ThirdPartyEnterPhoneViewModel and moves to the next screen. onCreate injects dependencies, then
 * onViewCreated reads the merchant from the arguments and runs setupUI, setupViewModel and
 * setupListeners in that order. The merchant and viewModel lateinit fields are shared by every
 * later step. Input changes flow into the view model, its ViewState comes back through
 * renderState, and a valid customer leads to a confirmation screen if prepaid or to an amount
 * screen otherwise.
 */
package com.gartara.bills_payments.presentation.ui.enter_phone.third_party

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.support2.observeNonNull
import app.R.string as Strings
import app.billpayments.navigation.LoanStatus
import app.domain.inject.ValidateCustomerRef as ValidateCustomer
import app.loan.LoanConfirmationDataHolder
import app.ui.helpers.gone
import app.ui.helpers.visible
import app.core2.CoreApplication
import com.gartara.android_core_ui.presentation.BaseContactFragment
import com.gartara.android_core_ui.presentation.BaseViewModel2 as BaseViewModel
import app.databinding3.PhoneEntryBinding as FragmentThirdPartyEnterPhoneBinding
import merchant.MerchantUI
import merchant.merchantLogoUrl
import com.gartara.bills_payments.presentation.ui.loan_confirmation.LoanConfirmationFragment
import com.gartara.bills_payments.presentation.ui.select_amount.LoanSelectAmountFragment
import customer.BillCategory
import customer.TransferType
import dagger.android.AndroidInjector
import java.io.IOException
import ui.binding.viewBinding
import enterphone.ThirdPartyEnterPhoneViewModel

class ThirdPartyEnterPhoneFragment: BaseContactFragment(){

    companion object {
        /**
         * The merchant is stored under its class name as the key, which is the same key
         * onViewCreated reads it back from.
         */
        fun newInstance(merchantUi: MerchantUI): ThirdPartyEnterPhoneFragment {
            return ThirdPartyEnterPhoneFragment().apply {
                // A bundle is created when none exists, so putParcelable has a target.
                if (arguments == null) {
                    arguments = Bundle()
                }
                arguments?.putParcelable(MerchantUI::class.java.name.toString(), merchantUi)
            }
        }
    }

    private val _binding by viewBinding(FragmentThirdPartyEnterPhoneBinding::inflate)
    private lateinit var viewModel: ThirdPartyEnterPhoneViewModel
    private lateinit var merchant: MerchantUI
    override fun getScreenNameForAnalytics(): String {
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Looks up this fragment's injector factory in the application's injector map
        @Suppress("UNCHECKED_CAST")
        val injectorFactory = (CoreApplication.getInstance().androidInjectors.get() as Map<*, *>)[ThirdPartyEnterPhoneFragment::class.java]
                as AndroidInjector.Factory<ThirdPartyEnterPhoneFragment>?
            ?: throw Exception(String.format("%s not bound in the graph", ThirdPartyEnterPhoneFragment::class.simpleName))
        // Injection runs before super.onCreate, so injected members such as viewModelFactory are
        // set before the base class's creation logic runs. A missing factory in the map throws
        // instead.
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = _binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment created without newInstance has no arguments and fails here. The cast below
        // also throws if the stored value is missing or is not a MerchantUI.
        if (arguments == null) {
            throw IOException("${ThirdPartyEnterPhoneFragment::class.java.simpleName} needs a ${MerchantUI::class.java.simpleName} to populate")
        }
        merchant = arguments?.getParcelable<Parcelable>(MerchantUI::class.java.name.toString()) as MerchantUI
        // setupViewModel must run before setupListeners, because the listener callbacks use the
        // lateinit viewModel.
        setupUI()
        setupViewModel()
        setupListeners()
    }

    private fun setupUI() {
        _binding.toolbar.setTitle(merchant.displayName)
        _binding.toolbar.setSubtitle(merchant.merchantLogoUrl())
        _binding.edtPhoneNumber.attachContactFragment(this)
        // Only a merchant named statusB gets title B; every other merchant gets title A.
        _binding.headerText.text =
            getString( if (merchant.name == LoanStatus.instance.statusB() )  Strings.phoneTitleB else  Strings.phoneTitleA)

        // Branches are checked top to bottom and the first match wins. For example, statusF,
        // statusA and statusD all get hintAB, statusC gets hintC, and unlisted names get the
        // default.
        _binding.hintText.text = when  {
            merchant.name == LoanStatus.instance.statusC() -> getString( Strings.hintC )
            merchant.name == LoanStatus.instance.statusF() ||
                    merchant.name == LoanStatus.instance.statusA() -> getString( Strings.hintAB )
            merchant.name == LoanStatus.instance.statusB() -> getString( Strings.hintB )
            merchant.name == LoanStatus.instance.statusD() -> getString( Strings.hintAB )
            else ->  getString( Strings.hintDefault )
        }

        // The reference field hint is hintPhoneB for statusB or statusD and the default hint for
        // any other merchant name.
        _binding.editText.hint = getString(when(merchant.name) {
            LoanStatus.instance.statusB(),
            LoanStatus.instance.statusD() -> Strings.hintPhoneB
            else -> Strings.hintPhoneDefault
        })
    }

    private fun setupViewModel() {
        // The view model is scoped to this fragment. The observers below are tied to
        // viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel = ViewModelProvider(this, viewModelFactory.get())[ThirdPartyEnterPhoneViewModel::class.java]
        observeNonNull(viewModel.state, viewLifecycleOwner) {
                state -> renderState(state)
        }
        observeNonNull(viewModel.isLoading, viewLifecycleOwner) {
                isLoading -> isLoadingChanged(isLoading)
        }
        observeNonNull(viewModel.errorStream, viewLifecycleOwner) {
                failure -> onError(failure)
        }
    }


    private fun setupListeners() {
        // Every validity change of the phone field forwards the full number with its plus prefix
        // together with that validity.
        observeNonNull(_binding.edtPhoneNumber.validityLiveData, viewLifecycleOwner) {
                validity -> viewModel.updatePhoneNumber(_binding.edtPhoneNumber.getFullNumberWithPlus(), validity)
        }
        _binding.editText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            // Each edit hides the helper text and passes the reference to the view model; null
            // text is sent as an empty string.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                _binding.helperText.gone()
                viewModel.updateReference(s?.toString() ?: "") }
        })
        _binding.toolbar.leadingIcon.setOnClickListener { onBackPressed() }
        _binding.button.setOnClickListener {
           // Only the first service is used. If services is null or empty, the service id and
           // service name are sent as empty strings.
           val merchantServiceId = merchant.services?.firstOrNull()
            // A null isPrePaid is sent as false, and no amount is sent at this step.
            viewModel.validateData(
                ValidateCustomer(
                    merchant = merchant.name,
                    provider = merchant.provider,
                    displayName = merchant.displayName,
                    isPrePaid = merchant.isPrePaid ?: false,
                    customerRef = viewModel.reference,
                    currency = viewModel.getUserPhone(),
                    merchantServiceId = merchantServiceId?.id ?: "",
                    category = BillCategory.LOANS,
                    amount = null,
                    serviceName = merchantServiceId?.displayName ?: "",
                    phoneNumber = viewModel.phoneNumber,
                    logo = merchant.logo
                )
            )
        }
    }

    private fun renderState(state: ThirdPartyEnterPhoneViewModel.ViewState) {
        when (state) {
            is ThirdPartyEnterPhoneViewModel.ViewState.Idle -> {}

            is ThirdPartyEnterPhoneViewModel.ViewState.OnInputValidation -> {
                // The button is enabled only when both the phone and the reference are valid.
                // Helper text appears only for an invalid reference while its field has focus.
                _binding.button.isEnabled = state.phoneValidation && state.referenceValidation
                if (!state.referenceValidation && _binding.editText.hasFocus()) _binding.helperText.visible() else _binding.helperText.gone(
                )
            }

            is ThirdPartyEnterPhoneViewModel.ViewState.OnUserPhoneLoaded -> state.phoneNumber?.let { _binding.edtPhoneNumber.setNumberFromCode(it) }
            is ThirdPartyEnterPhoneViewModel.ViewState.OnValidCustomer -> {
                // A state without a customer leaves the screen unchanged.
                val validCustomer = state.validCustomer ?: return
                // Only isPrePaid == true opens confirmation, with a missing amount defaulting to
                // 0; false or null opens amount selection.
                pushStack(
                    if (validCustomer.isPrePaid == true) LoanConfirmationFragment.newInstance(
                        LoanConfirmationDataHolder(
                            phoneNumber = viewModel.phoneNumber,
                            note = viewModel.reference,
                            amount = validCustomer.amount ?: 0,
                            currency = viewModel.getUserPhone(),
                            merchant = merchant,
                            type = TransferType.THIRD_PARTY,
                            customerRef = validCustomer
                        )
                    )
                    else LoanSelectAmountFragment.newInstanceForCustomer(
                        merchant,
                        viewModel.phoneNumber,
                        viewModel.reference,
                        validCustomer
                    )
                )
            }

            // The helper text is shown regardless of focus, unlike the input validation branch.
            ThirdPartyEnterPhoneViewModel.ViewState.ResourceNotFoundState -> _binding.helperText.visible()
        }
    }

    /**
     * The button and the progress view swap, so the button is gone and cannot be tapped while
     * loading.
     */
    private fun isLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            _binding.progress.visible()
            _binding.button.gone()
        } else {
            _binding.button.visible()
            _binding.progress.gone()
        }
    }


    /**
     * The stack trace is printed for debugging. The snackbar shows the failure's message, or the
     * generic error string when the failure or its message is null.
     */
    private fun onError(failure: BaseViewModel.PresentationFailure) {
        failure.failure?.printStackTrace()
        val message = failure.failure?.message
        showSnackBar(message ?: getString( Strings.genericError))
    }
}
