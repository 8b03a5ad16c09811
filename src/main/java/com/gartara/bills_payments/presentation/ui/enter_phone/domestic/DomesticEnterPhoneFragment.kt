/*
 * Collects a phone number and a reference text for one merchant, then opens
 * LoanSelectAmountFragment with them. newInstance stores the merchant in the arguments under its
 * class name, and onViewCreated reads it back before anything else runs. Edits to the phone input
 * and the reference field are pushed to DomesticEnterPhoneViewModel. Its state LiveData drives
 * renderState, which fills a loaded user phone and enables the continue button. setupUI needs the
 * merchant, and setupViewModel must run before setupListeners, because the listeners call
 * viewModel.
 */
package com.gartara.bills_payments.presentation.ui.enter_phone.domestic

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.gartara.android_core_ui.presentation.BaseContactFragment
import app.databinding3.PhoneFormBinding as FragmentDomesticEnterPhoneBinding
import merchant.MerchantUI
import merchant.merchantLogoUrl
import com.gartara.bills_payments.presentation.ui.select_amount.LoanSelectAmountFragment
import app.core2.CoreApplication
import dagger.android.AndroidInjector
import java.io.IOException
import app.ui.helpers.observeNonNull
import ui.binding.viewBinding
import app.ui.helpers.gone
import app.ui.helpers.visible
import app.bills.phone.DomesticEnterPhoneViewModel

class DomesticEnterPhoneFragment : BaseContactFragment() {

    private val _binding by viewBinding(FragmentDomesticEnterPhoneBinding::inflate)
    private lateinit var merchant: MerchantUI
    private lateinit var viewModel: DomesticEnterPhoneViewModel

    /**
     * An empty string is reported as this screen's analytics name.
     */
    override fun getScreenNameForAnalytics(): String = ""

    companion object {
        fun newInstance(merchant: MerchantUI): DomesticEnterPhoneFragment {
            return DomesticEnterPhoneFragment().apply {
                // A fresh fragment has null arguments, so a bundle is created before the merchant
                // is stored.
                if (arguments == null) {
                    arguments = Bundle()
                }
                arguments?.putParcelable(MerchantUI::class.java.name, merchant)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The injector factory for this fragment is looked up in the application's injector map
        val injectorFactory = CoreApplication.getInstance().androidInjectors.get()[DomesticEnterPhoneFragment::class.java]
                as AndroidInjector.Factory<DomesticEnterPhoneFragment>?
            ?: throw Exception(String.format("%s not bound in the graph", DomesticEnterPhoneFragment::class.simpleName))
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
        val key = MerchantUI::class.java.name
        if (arguments != null) {
            // When arguments exist but hold no merchant under this key, the !! throws a
            // NullPointerException. The IOException below is raised only when the arguments are
            // null.
            merchant = arguments!!.getParcelable(key)!!
        } else {
            throw IOException(
                "${DomesticEnterPhoneFragment::class.java.simpleName} " +
                        "needs a ${MerchantUI::class.java.simpleName} to populate"
            )
        }
        // Order matters here. If setupListeners ran first, a callback could touch the lateinit
        // viewModel before it is assigned and throw UninitializedPropertyAccessException.
        setupUI()
        setupViewModel()
        setupListeners()
    }

    private fun setupListeners() {
        _binding.toolbar.leadingIcon.setOnClickListener { onBackPressed() }
        // Each change in validity sends the full number with its leading plus, together with the
        // validity flag.
        _binding.phoneInput.validityLiveData.observeNonNull(viewLifecycleOwner) { isValidPhone ->
            viewModel.updatePhone(_binding.phoneInput.getFullNumberWithPlus(), isValidPhone)
        }
        _binding.phoneEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Every edit sends the whole current text, and a null sequence is sent as "". before
            // and after edits are ignored.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.updateReference(s?.toString() ?: "")
            }

        })

        // This is only clickable once both values are valid. It passes the merchant, the full
        // phone number, the raw reference text and null as the fourth argument.
        _binding.actionButton.setOnClickListener {
            val nextFragment = LoanSelectAmountFragment.newInstance(
                merchant,
                _binding.phoneInput.getFullNumberWithPlus(),
                _binding.phoneEditText.text.toString(),
                null
            )
            pushStack(nextFragment)
        }

    }

    private fun setupUI() {
        _binding.toolbar.setTitle(merchant.displayName)
        _binding.toolbar.setSubtitle(merchant.merchantLogoUrl())
        _binding.phoneInput.attachContactFragment(this)

    }

    private fun setupViewModel() {
        val factory = viewModelFactory.get() as ViewModelProvider.Factory
        val model: DomesticEnterPhoneViewModel =
            ViewModelProvider(this, factory).get(DomesticEnterPhoneViewModel::class.java)
        // The observer is tied to the view lifecycle, so renderState stops receiving states once
        // the view is destroyed.
        model.state.observeNonNull(viewLifecycleOwner, ::renderState)
        viewModel = model
    }

    private fun renderState(viewState: DomesticEnterPhoneViewModel.ViewState) {
        when (viewState) {
            DomesticEnterPhoneViewModel.ViewState.Initial -> {
                //ignore
            }
            is DomesticEnterPhoneViewModel.ViewState.OnUserPhoneLoaded -> {
                // A null number leaves the phone input as it is.
                viewState.phoneNumber?.let { _binding.phoneInput.setNumberFromCode(it) }
            }
            is DomesticEnterPhoneViewModel.ViewState.ValidationUpdated -> {
                updateContinueButton(
                    viewState.phoneValidated,
                    viewState.referenceValidated
                )
            }
        }
    }

    private fun updateContinueButton(isValidPhone: Boolean, isValidReference: Boolean) {
        // Example: a valid phone with an invalid reference disables the button. The error shows
        // only if the reference field has focus; otherwise its visibility is left unchanged. A
        // valid reference hides the error whatever the phone state is.
        _binding.actionButton.isEnabled = isValidPhone && isValidReference
        if (!isValidReference) {
            if (_binding.phoneEditText.hasFocus()) {
                _binding.errorText.visible()
            }
        } else {
            _binding.errorText.gone()
        }
    }

}
