/*
 * Lets the user enter a recipient phone number and check it before moving on to the amount screen.
 * Each validity change from the phone input runs numberUpdatesListener, which clears the status
 * row, shows an error, opens an unavailable-provider dialog, or asks the view model to load the
 * recipient. The view model answers through its state, isLoading and errorStream LiveData, and
 * renderViewState draws the result into the status row held by recipientBinding. selectedContact
 * is set only by RecipientLoaded or EnableUserToPass, and continueToAmount passes it to
 * AmountFragment.
 */
package com.gartara.wallet_to_mobile_money.ui.recipient

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.gartara.android_core_ui.presentation.BaseContactFragment
import com.gartara.android_core_ui.presentation.dialog.UnavailablePhoneProviderBottomSheetFragment
import com.gartara.wallet_to_mobile_money.ui.amount.AmountFragment
import dagger.android.AndroidInjector
import app.binding2.PhoneNumberBinding as RecipientBinding
import app.binding2.LoadingBinding as RideNormalMode
import app.ui.helpers.gone
import app.ui.helpers.hideKeyboard
import app.ui.helpers.invisible
import app.ui.helpers.observeNonNull
import app.ui.helpers.parsePhoneNumber
import com.gartara.kyc.core.extensions.visible
import mobilemoney.ComponentHolder
import app.R
import app.wallet7.Recipient
import recipient.RecipientViewModel

class RecipientFragment : BaseContactFragment() {

    /**
     * An empty name, with trackOnScreenFirstOpen false.
     */
    override fun getScreenNameForAnalytics(): String = ""

    override val trackOnScreenFirstOpen: Boolean = false

    private lateinit var viewModel: RecipientViewModel

    /**
     * continueToAmount reads this, so one of those two states must arrive before submit is
     * handled.
     */
    private lateinit var selectedContact: Recipient

    private lateinit var binding: RecipientBinding

    /**
     * Here injection runs after super.onAttach and uses the same ComponentHolder lookup that
     * throws when nothing is bound.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        @Suppress("UNCHECKED_CAST")
        val injectorFactory = ComponentHolder.getComponent().androidInjectors.get()[RecipientFragment::class.java] as
            AndroidInjector.Factory<RecipientFragment>?
            ?: throw Exception(
                String.format("%s not bound in the graph", RecipientFragment::class.simpleName)
            )
        injectorFactory.create(this).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecipientBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before setupListeners subscribes, because the validity
        // callback calls viewModel methods.
        setupViewModel()
        setupUI()
        setupListeners()
    }

    // region CLICKS
    private fun continueToAmount() {
        hideKeyboard()

        // The number is saved only when the terms checkbox is ticked; navigation happens either
        // way.
        if (binding.termsCheckBox.isChecked) {
            viewModel.savePhone(binding.phoneInput.getFullNumberWithPlus())
        }

        pushStack(AmountFragment.newInstance(selectedContact))
    }
    // endregion

    // region UI
    private fun setupUI() = binding.run {
        phoneInput.attachContactFragment(this@RecipientFragment)
        // Input errors are reported through the status row rather than by the input itself.
        phoneInput.showErrors = false
    }

    private fun setupListeners() = binding.run {
        phoneInput.validityLiveData.observeNonNull(viewLifecycleOwner, this@RecipientFragment::numberUpdatesListener)

        submitButton.setOnClickListener {
            continueToAmount()
        }
    }

    private fun renderViewState(viewState: RecipientViewModel.ViewState) = binding.run {
        when (viewState) {
            is RecipientViewModel.ViewState.Idle -> {}
            is RecipientViewModel.ViewState.RecipientLoaded -> {
                selectedContact = viewState.recipient
                showStatus(
                    recipientBinding,
                    getString(R.string.contact_added, viewState.recipient.name)
                )
            }
            is RecipientViewModel.ViewState.EnableUserToPass -> {
                // Passing null leaves the title as it was, for example still "verifying" but
                // without a drawable, while the row is enabled and loading stops.
                selectedContact = viewState.recipient
                // no text
                showStatus(recipientBinding, null)
            }
            is RecipientViewModel.ViewState.SavedPhoneLoaded -> {
                // If parsing gives null, the saved number is not applied; otherwise its first
                // component is passed as the code.
                context?.parsePhoneNumber(viewState.phone)?.let {
                    phoneInput.setNumberFromCode(viewState.phone, it.first)
                }
            }
            is RecipientViewModel.ViewState.RecipientError -> {
                showError(recipientBinding, viewState.error)
            }
        }
    }

    /**
     * Four cases: a blank number cancels loading and hides the row; an invalid number shows the
     * invalid-number error; a valid number with a disabled provider opens the dialog and makes the
     * row invisible; any other valid number starts verification.
     */
    private fun numberUpdatesListener(isValid: Boolean) = binding.run {
        val rideNormalMode = recipientBinding

        if (phoneInput.getPhoneNumberWithoutCountryCode().isBlank()) {
            viewModel.cancelLoading()
            rideNormalMode.root.gone()
        } else {
            rideNormalMode.root.visible()
            if (!isValid) {
                showError(rideNormalMode, getString(R.string.mobile_invalid_number))
            } else {
                val fullMsisdnWithPlus = phoneInput.getFullNumberWithPlus()
                val disabledProvider = viewModel.findDisabledProvider(fullMsisdnWithPlus)

                if (disabledProvider != null) {
                    // A null providerName becomes an empty string.
                    showDialog(UnavailablePhoneProviderBottomSheetFragment.newInstance(disabledProvider.providerName.orEmpty()))
                    recipientBinding.root.invisible()
                } else {
                    showVerifying(rideNormalMode)
                }
            }
        }
    }

    /**
     * Marks a failure: the row and the outer binding are disabled, loading stops, and a red close
     * icon precedes the message.
     */
    private fun showError(view: RideNormalMode, error: String) = view.run {
        setEnabled(false)
        setIsLoading(false)
        binding.setEnabled(false)
        titleView.text = error
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_red_close, 0, 0, 0)
    }

    /**
     * Marks success: both are enabled and loading stops; the text and green check change only when
     * status is non-null.
     */
    private fun showStatus(view: RideNormalMode, status: String?): Unit = view.run {
        setEnabled(true)
        setIsLoading(false)
        binding.setEnabled(true)
        status?.let {
            titleView.text = it
            titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_round_green_check, 0, 0, 0)
        }
    }

    /**
     * Enables the row with a spinner, keeps the outer binding disabled, then requests the
     * recipient.
     */
    private fun showVerifying(view: RideNormalMode) = view.run {
        setEnabled(true)
        setIsLoading(true)
        binding.setEnabled(false)
        titleView.text = getString(R.string.verifying)
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        root.visible()

        // For country code "254" the row is hidden again, yet loadRecipient below still runs.
        if (binding.phoneInput.getCountryCode() == "254") {
            root.gone()
        }

        viewModel.loadRecipient(binding.phoneInput.getFullPhoneNumber())
    }
    // endregion

    // region ViewModel
    private fun setupViewModel() {
        // All observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again with the next view.
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(RecipientViewModel::class.java).apply {

            // The loading flag drives the row's spinner apart from the state rendering.
            isLoading.observeNonNull(viewLifecycleOwner) { loading ->
                binding.recipientBinding.setIsLoading(loading)
            }

            errorStream.observeNonNull(viewLifecycleOwner) {
                handleFailure(it)
            }

            state.observeNonNull(viewLifecycleOwner) {
                renderViewState(it)
            }
        }
    }
    //endregion

    companion object {
        fun createInstance() = RecipientFragment()
    }
}
