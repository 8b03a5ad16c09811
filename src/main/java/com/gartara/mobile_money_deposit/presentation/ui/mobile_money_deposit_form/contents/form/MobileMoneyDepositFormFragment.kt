/*
 * Hosts the top-up form where the user enters an amount and a phone number, checks both, and
 * drives the deposit flow through MobileMoneyDepositFormViewModel. When the view is created it
 * logs analytics, obtains and observes the view model, then wires the click listeners and input
 * observers. Submitting a number that is not disabled requests an OTP, and a 200 status code opens
 * VerifyOtpDialog. A successful OTP fetches fees, and the resulting OnLoadedFeesState pushes the
 * summary screen. A disabled number skips the OTP and fetches fees directly. The phone observer
 * sets viewModel.enabled, which gates the submit button, and a PENDING top-up status shows an exit
 * sheet that finishes the activity.
 */
package com.gartara.mobile_money_deposit.presentation.ui.mobile_money_deposit_form.contents.form

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider
import analytics.CompositeAnalyticsProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hbb20.CountryCodePicker
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.android_core_ui.presentation.dialog.UnavailablePhoneProviderBottomSheetFragment
import app.core.MainApplication
import com.gartara.mobile_money_deposit.R
import app.databinding4.ExitSheetBinding
import app.databinding4.AmountPhoneFormBinding as FragmentMobileMoneyDepositFormBinding
import com.gartara.mobile_money_deposit.presentation.ui.dialogs.failed_otp_dialog.ExceedResendAttemptsDialog
import com.gartara.mobile_money_deposit.presentation.ui.dialogs.failed_otp_dialog.FailedOtpDialog
import com.gartara.mobile_money_deposit.presentation.ui.dialogs.verifyI_otp_dialog.VerifyOtpDialog
import com.gartara.mobile_money_deposit.presentation.ui.mobile_money_deposit_form.contents.summary.MobileMoneyDepositSummaryFragment
import dagger.android.AndroidInjector
import app.depositform.MobileMoneyDepositFormViewModel
import app.ui.helpers.hideKeyboard
import app.ui.helpers.setVisible
import deposit.model.MobileMoneyDepositFormDataHolder
import deposit.model.OTPDataHolder
import deposit.model.SummaryDataHolder
import selection.SelectableItemAdapter
import wallet.topup.TopUpAnalytics
import app.account2.TransactionStatus
import app.ui2.ThousandsSeparatorWatcher
import app.ui2.observeNonNullData
import app.ui2.parseAmount
import app.ui2.stripWhitespace
import ui.binding.viewBinding

/**
 * Load wallet top up form screen where recipient is asked to enter top up amount and phone number
 */
class MobileMoneyDepositFormFragment : BaseFragment() {
    /**
     * Reported to the analytics base class through getScreenNameForAnalytics.
     */
    private val screenName = "top_up_screen"

    override fun getScreenNameForAnalytics() = screenName

    /**
     * Injection runs before super.onAttach so injected dependencies are set before anything else
     * uses them. A missing factory for this class throws, and a null injector map fails at the !!
     * operator.
     */
    override fun onAttach(context: Context) {
        // look up this fragment's injector factory in the module's injector map
        @Suppress("UNCHECKED_CAST")
        val creator = (MainApplication.getInstance()
                .androidInjectors!!.get()[MobileMoneyDepositFormFragment::class.java]
                as AndroidInjector.Factory<MobileMoneyDepositFormFragment>?)
                ?: throw Exception(String.format("%s not bound in the graph",
                        MobileMoneyDepositFormFragment::class.qualifiedName))

        creator.create(this)
                .inject(this)
        super.onAttach(context)
    }

    private val binding by viewBinding(FragmentMobileMoneyDepositFormBinding::inflate)
    /**
     * Bound as the layout's view model variable in onCreateView.
     */
    private val formState = MobileMoneyDepositFormDataHolder()
    /**
     * Assigned only in observeViewModel; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: MobileMoneyDepositFormViewModel

    /**
     * Set to true when the summary screen is pushed.
     */
    private var navigatingToSummary = false

    /**
     * Shows field errors and enables the 'Submit' button when the form is valid
     */
    private fun updateSubmitButton() {
        // Errors are refreshed first, then the button reflects the combined validity from
        // isFormValid.
        showFieldErrors()

        binding.submitButton.isEnabled = isFormValid()
    }

    private fun isFormValid(): Boolean {
        // The form is valid only when all four checks pass: both fields are valid, the view model
        // accepts the ISO code and full number, and viewModel.enabled is true. The phone observer
        // clears enabled when the number belongs to a disabled provider.
        return binding.amountField.isValid()
                && binding.phoneField.isValid()
                && viewModel.isPhoneNumberValid(
            binding.phoneField.countryISOCode,
            binding.phoneField.fullPhoneNumber)
                && viewModel.enabled
    }

    private fun showFieldErrors() {
        // The amount error is only updated for non-blank input, so an empty field shows no error.
        // The range comes from phoneInfo's min and max amounts.
        if (binding.amountField.value.isNotBlank()) {
            if (binding.amountField.isInRange()) {
                binding.amountField.hideError()
            } else {
                binding.amountField.showError()
            }
        }

        // A blank phone leaves the current error state as it is. A malformed number gets the
        // invalid-phone message, and a well-formed number the view model rejects gets the
        // select-provider message.
        if (binding.phoneField.phoneNumberWithoutCountryCode.isNotBlank()) {
            if (!binding.phoneField.isValid()) {
                binding.phoneField.showError(R.string.error_invalid_phone)
            } else {
                if (!viewModel.isPhoneNumberValid(binding.phoneField.countryISOCode,
                            binding.phoneField.fullPhoneNumber)) {
                    binding.phoneField.showError(R.string.error_select_provider)
                } else {
                    binding.phoneField.hideError()
                }
            }
        }
    }

    /**
     * Get country code of the selected country, with a leading plus
     */
    private val selectedCountryCodeWithPlus: String
        get() = binding.phoneField.findViewById<CountryCodePicker>(R.id.country_code_picker)
                .selectedCountryCodeWithPlus

    /**
     * Sends the country code without a plus and the local number without whitespace. The response
     * arrives through the statusCode observer.
     */
    private fun pushPhoneNumber() {
        val countryCode = binding.phoneField
                .findViewById<CountryCodePicker>(R.id.country_code_picker).selectedCountryCode

        viewModel.requestOtpCode(
            countryCode,
            binding.phoneField.phoneNumberWithoutCountryCode.stripWhitespace()
        )
    }


    /**
     * Created on first use in setupToolbar2. Tapping a provider item writes its number into the
     * phone field, which fires the text watcher and the phone observer.
     */
    private val adapter by lazy {
        SelectableItemAdapter { setPhoneNumberText(it.phoneNumber) }
    }

    private fun updateAmount() {
        // Strips the separators inserted by ThousandsSeparatorWatcher before parsing, e.g. "1,500"
        // becomes "1500" and then 1500.0. The loaded fees come back as OnLoadedFeesState through
        // the state observer.
        viewModel.fetchFees(ThousandsSeparatorWatcher.removeCommas(binding.amountField.value).toDouble())
    }

    private fun openSummary() {
        navigatingToSummary = true
        // The summary is built from the current field values plus the fees the view model already
        // holds.
        val data = SummaryDataHolder(
                binding.amountField.currency,
                binding.amountField.value.parseAmount(),
                binding.phoneField.fullPhoneNumber,
                viewModel.getFees(),
                binding.phoneField.countryISOCode
        )

        pushStack(MobileMoneyDepositSummaryFragment.newInstance(data))
    }


    private fun setPhoneNumberText(phoneNumber: String?) {
        binding.phoneField.findViewById<AppCompatEditText>(R.id.edit_text_phone_number)
                .setText(phoneNumber)
    }

    /**
     * Casts the injected analytics service to CompositeAnalyticsProvider and records the top-up
     * start event as a user property.
     */
    private fun logScreenView() =
            (analyticsService.get() as CompositeAnalyticsProvider)
                    .setUserProperty(TopUpAnalytics.topUpStartEvent())

    private fun setupListeners() {

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // A number that is not disabled goes through OTP first. A disabled number skips the OTP
        // and goes straight to the fee fetch. The disabled check takes the country code with a
        // plus, while pushPhoneNumber sends it without one.
        binding.submitButton.setOnClickListener {
            hideKeyboard()
            val phoneNumber =
                    binding.phoneField.phoneNumberWithoutCountryCode.stripWhitespace()
            if (!viewModel.isNumberDisabled(
                            phoneNumber, selectedCountryCodeWithPlus)) {
                pushPhoneNumber()
            } else {
                updateAmount()
            }
        }
    }

    private fun setupInputObservers() {
        binding.amountField.setObserver { updateSubmitButton() }

        // Captured by the observer lambda so that repeated emissions of the same value are
        // ignored.
        var prevString: String? = null
        binding.phoneField.setObserver { phone: String? ->
            // ignore repeated values
            if (phone != prevString) {
                prevString = phone
                // enabled is reset to true for each new valid number and then cleared if a
                // disabled provider matches; in that case a bottom sheet names the provider, or
                // shows an empty name. An invalid number leaves enabled unchanged, but isFormValid
                // still fails because of the phoneField check.
                if (binding.phoneField.isValid()) {
                    viewModel.enabled = true
                    val disabledProvider = viewModel.findDisabledProvider(
                            binding.phoneField.fullPhoneNumber)
                    if (disabledProvider != null) {
                        viewModel.enabled = false
                        showDialog(UnavailablePhoneProviderBottomSheetFragment.newInstance(
                                disabledProvider.providerName.orEmpty()))
                    }
                }
                // Runs for every new value, valid or not, so the errors and the button stay
                // current.
                updateSubmitButton()
            }
        }

        binding.phoneField.findViewById<AppCompatEditText>(R.id.edit_text_phone_number)
                .addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence,
                                                   start: Int, count: Int, after: Int) {

                    }

                    // Each edit pushes the whitespace-stripped raw text to the view model.
                    override fun onTextChanged(s: CharSequence, start: Int,
                                               before: Int, count: Int) {
                        viewModel.updateSelectedNumber(s.toString().stripWhitespace())
                    }

                    override fun afterTextChanged(s: Editable) {}
                })

        // apply a [ThousandsSeparatorWatcher] on the [EditText]
        binding.amountField.findViewById<AppCompatEditText>(R.id.input_field)
                .addTextChangedListener(ThousandsSeparatorWatcher(
                        binding.amountField.findViewById(R.id.input_field)))
    }

    /**
     * Sets the title and attaches the provider list adapter.
     */
    private fun setupToolbar2() {
        binding.toolbar.title = getString(R.string.mobile_money_deposit_form_toolbar_title)
        binding.recyclerView.adapter = adapter
    }

    private fun observeViewModel() {

        // The view model is scoped to this fragment and built with the injected factory.
        viewModel =
                ViewModelProvider(this, viewModelFactory.get())[MobileMoneyDepositFormViewModel::class.java]
        // Both calls run once per view creation, before any of the observers below are registered.
        viewModel.onConfirmClicked()
        viewModel.observeTopUpStatus()

        //setting up view model state handling
        viewModel.isLoading.observeNonNullData(viewLifecycleOwner) { shouldShow: Boolean ->
            binding.progressBar.setVisible(shouldShow)
            binding.submitButton.setVisible(!shouldShow)
        }
        // Falls back to the generic error text when the failure has no message. Retry invokes the
        // error's action only if one is present.
        viewModel.errorStream.observeNonNullData(viewLifecycleOwner) { error ->
            showSnackBar(error.failure?.message
                    ?: getString(R.string.error_general),
                    getString(R.string.retry)) {
                error.retryAction?.invoke()
            }
        }

        // Phone info sets the currency unit and the min/max range used by isInRange, and prefills
        // the phone field.
        viewModel.phoneInfo.observeNonNullData(viewLifecycleOwner) { phoneInfo ->
            binding.amountField.setUnit(phoneInfo.currency)
            binding.amountField.setRange(
                    phoneInfo.minAmount,
                    phoneInfo.maxAmount)
            binding.phoneField.setPhoneNumber(
                    phoneInfo.phoneNumber,
                    phoneInfo.countryIsoCode
            )
        }

        // The list title is hidden when there are no providers.
        viewModel.providers.observeNonNullData(viewLifecycleOwner) { providers ->
            binding.titleText.setVisible(providers.isNotEmpty())
            adapter.submitList(providers)
        }

        viewModel.topUpStatus.observeNonNullData(viewLifecycleOwner) { result ->
            this@MobileMoneyDepositFormFragment.run {
                // Only PENDING is handled; every other status is ignored here.
                if (result.status === TransactionStatus.PENDING) {
                    showExitSheet()
                }
            }
        }

        viewModel.statusCode.observeNonNullData(viewLifecycleOwner) {
            // 200 opens OTP verification, 429 shows the resend-limit dialog, and any other code
            // shows a generic snackbar with an empty action label.
            when (it) {
                200 -> showVerifyOtp()
                429 -> showDialog(ExceedResendAttemptsDialog.newInstance())
                else -> showSnackBar(getString(R.string.error_general), "")
            }
        }

        viewModel.state.observeNonNullData(viewLifecycleOwner) {
            // Only OnLoadedFeesState opens the summary; IdleState and other states do nothing
            // here.
            if (it != MobileMoneyDepositFormViewModel.ViewState.IdleState) {
                if (it is MobileMoneyDepositFormViewModel.ViewState.OnLoadedFeesState) {
                    openSummary()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        binding.setViewModel(formState)
        return binding.root
    }

    /**
     * observeViewModel must run first because it assigns viewModel, which the listeners and input
     * observers read.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logScreenView()
        observeViewModel()
        setupListeners()
        setupInputObservers()
        setupToolbar2()
    }

    /**
     * Confirm, cancel and dismiss all finish the activity, so the sheet has no way back to the
     * form.
     */
    private fun showExitSheet() {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val sheetBinding =
                ExitSheetBinding.inflate(LayoutInflater.from(context), null, false)

        sheetBinding.confirmButton.setOnClickListener {
            requireActivity().finish()
        }
        sheetBinding.cancelButton.setOnClickListener {
            requireActivity().finish()
        }

        bottomSheetDialog.setOnDismissListener {
            requireActivity().finish()
        }
        bottomSheetDialog.setContentView(sheetBinding.root)
        bottomSheetDialog.show()
    }

    private fun showVerifyOtp() {
        // Uses the same plus-less country code and stripped number that pushPhoneNumber sent with
        // the OTP request.
        val dialog = VerifyOtpDialog.newInstance(
                OTPDataHolder(
                        binding.phoneField
                                .findViewById<CountryCodePicker>(R.id.country_code_picker)
                                .selectedCountryCode,
                        binding.phoneField.phoneNumberWithoutCountryCode.stripWhitespace()
                ))

        // A verified OTP continues to the fee fetch, whose result opens the summary through the
        // state observer.
        dialog.setOnSuccessCallback {
            dialog.dismiss()
            updateAmount()
        }

        // On reaching the limit, the OTP dialog is replaced by FailedOtpDialog, and dismissing
        // that dialog finishes the activity.
        dialog.setOnLimitReachedCallback {
            dialog.dismiss()

            val failedOtpDialog = FailedOtpDialog.newInstance()
            failedOtpDialog.setDismissAction {
                failedOtpDialog.dismiss()
                requireActivity().finish()
            }
            showDialog(failedOtpDialog)
        }

        // Closing only dismisses the dialog, leaving the form editable for another submit.
        dialog.setOnCloseCallback {
            dialog.dismiss()
        }

        showDialog(dialog)
    }
}
