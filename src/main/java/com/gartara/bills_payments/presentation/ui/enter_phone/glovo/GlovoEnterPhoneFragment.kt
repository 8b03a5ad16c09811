/*
 * Collects a customer's phone number and a reference for a merchant, then opens the amount screen
 * once the customer is confirmed. The merchant travels as a Parcelable argument written by
 * newInstance and read back in onViewCreated. After that the UI, the view model and the listeners
 * are set up in that order. Input goes into GlovoEnterPhoneViewModel, and the screen is redrawn
 * from the state, loading flag and errors it emits.
 */
package com.gartara.bills_payments.presentation.ui.enter_phone.glovo

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding3.PhoneEntryBinding
import app.datasource.GlovoEnterPhoneViewModel
import app.datasource.GlovoEnterPhoneViewModel.ViewState
import app.ui.helpers.observeNonNull
import app.ui.helpers.gone
import app.ui.helpers.setVisible
import app.ui.helpers.visible
import app.core2.CoreApplication
import com.gartara.android_core_ui.presentation.BaseContactFragment
import com.gartara.android_core_ui.presentation.BaseViewModel2 as BaseViewModel
import com.gartara.bills_payments.presentation.ui.select_amount.LoanSelectAmountFragment
import dagger.android.AndroidInjector
import merchant.MerchantUI
import merchant.merchantLogoUrl
import app.R.string as Strings
import ui.binding.viewBinding
import java.io.IOException

class GlovoEnterPhoneFragment : BaseContactFragment() {
    companion object {
        fun newInstance(merchant: MerchantUI): GlovoEnterPhoneFragment {
            val frag = GlovoEnterPhoneFragment()
            // Makes sure a bundle exists, so the putParcelable below always has somewhere to
            // write.
            if (frag.arguments == null) frag.arguments = Bundle()
            // The key is the fully qualified class name of MerchantUI. onViewCreated reads the
            // argument back with the same key, so the two must stay in step.
            frag.arguments?.putParcelable("${MerchantUI::class.java.name}", merchant)
            return frag
        }
    }

    private val binding: PhoneEntryBinding by viewBinding(PhoneEntryBinding::inflate)

    private lateinit var viewModel: GlovoEnterPhoneViewModel
    private lateinit var merchant: MerchantUI

    override fun getScreenNameForAnalytics(): String {
        return ""
    }

    /**
     * Looks up the injector factory for this exact class in the application's injector map and
     * injects into this instance. If no factory is bound, the elvis throws an Exception naming the
     * class, so a missing binding fails when the fragment is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Need to inject before super.OnCreate()
        val thisClass = GlovoEnterPhoneFragment::class.java

        (CoreApplication.getInstance().androidInjectors.get() as Map<Class<*>, AndroidInjector.Factory<Any>>)
                .get(thisClass)?.create(this)?.inject(this)
                ?: throw Exception(String.format("%s not bound in the graph", thisClass.kotlin.qualifiedName))

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val errorMessage = "${GlovoEnterPhoneFragment::class.java.simpleName} needs a ${MerchantUI::class.java.simpleName} to populate"

        // A null arguments bundle stops here. A bundle without a MerchantUI under the key makes
        // the cast on the next line throw instead.
        if (arguments == null) throw IOException(errorMessage)
        merchant = arguments?.getParcelable<Parcelable>("${MerchantUI::class.java.name}") as MerchantUI

        // setupUI needs merchant, which was just assigned, and setupListeners calls into
        // viewModel, so setupViewModel must run before it.
        setupUI()
        setupViewModel()
        setupListeners()
    }

    private fun setupUI() = with(binding) {
        toolbar.setTitle(merchant.displayName)
        toolbar.setSubtitle(merchant.merchantLogoUrl())
        edtPhoneNumber.attachContactFragment(this@GlovoEnterPhoneFragment)

        headerText.text = getString(Strings.phone_title)
        hintText.text = getString(Strings.phone_hint)
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, (viewModelFactory.get() as ViewModelProvider.Factory))
                .get(GlovoEnterPhoneViewModel::class.java)

        // Observers are bound to the view's lifecycle, so they stop when the view is destroyed
        // even if the fragment lives on.
        viewModel.state.observeNonNull(viewLifecycleOwner, ::renderState)
        viewModel.isLoading.observeNonNull(viewLifecycleOwner, ::isLoadingChanged)
        viewModel.errorStream.observeNonNull(viewLifecycleOwner, ::onError)
    }

    private fun setupListeners() = with(binding) {
        // Each change in validity sends the full number with its plus prefix and the flag to the
        // view model.
        edtPhoneNumber.validityLiveData.observeNonNull(viewLifecycleOwner, { isValid ->
            viewModel.setPhoneNumber(edtPhoneNumber.getFullNumberWithPlus(), isValid)
        })

        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                helperText.gone()

                // A null text is stored as an empty string, so reference always holds a String.
                viewModel.reference = text?.toString() ?: ""
            }
        })

        toolbar.leadingIcon.setOnClickListener { onBackPressed() }

        // The reference is read again from the field at click time and passed to validateData.
        button.setOnClickListener { viewModel.validateData(editText.text.toString()) }
    }

    /**
     * Swaps the progress indicator and the button, so the button cannot be pressed again while a
     * request runs.
     */
    private fun isLoadingChanged(isLoading: Boolean) = with(binding) {
        if (isLoading) {
            progress.visible()
            button.gone()
        } else {
            button.visible()
            progress.gone()
        }
    }

    private fun onError(error: BaseViewModel.PresentationFailure) {
        error.failure?.printStackTrace()
        // Falls back to the generic error string when there is no failure or its message is null.
        showSnackBar(error.failure?.message ?: getString(Strings.generic_error))
    }

    private fun renderState(state: ViewState) = with(binding) {
        when (state) {
            is ViewState.Initial -> {}

            is ViewState.OnInputValidation -> {
                // Both checks must pass: a valid phone with an invalid reference leaves the button
                // disabled.
                button.isEnabled = state.phoneValidation && state.referenceValidation

                // The hint appears only for an invalid reference while its field has focus, so it
                // stays hidden before the user starts typing there.
                if (!state.referenceValidation && editText.hasFocus()) {
                    helperText.visible()
                } else helperText.gone()
            }

            is ViewState.OnValidCustomer -> {
                // A state without a customer leaves the screen unchanged.
                val validCustomer = state.validCustomer ?: return@with
                helperText.setVisible(!validCustomer.isValid)

                if (validCustomer.isValid) {
                    // The next screen receives the merchant, the phone and reference held by the
                    // view model, and the courier name from the check.
                    pushStack(LoanSelectAmountFragment.newInstance(merchant, viewModel.phoneNumber, viewModel.reference, validCustomer.courierName))
                }
            }

            is ViewState.OnUserPhoneLoaded -> state.phoneNumber?.let { edtPhoneNumber.setNumberFromCode(it) }
        }
    }
}
