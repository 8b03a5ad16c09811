/*
 * Runs the change-PIN form: three four-digit fields (current, new and confirmation) are watched as
 * Rx text streams. Those streams move focus between the fields and, combined, decide which error
 * is shown and whether submit is enabled. Submit passes the three strings to
 * CreateWalletPinViewModel.createPin. A pinCreated event replaces the stack with a result screen
 * that gets confirm options. Timeout and no-internet failures are shown in place, and any other
 * failure leads to the same result screen with cancel options. Every Rx subscription is added to
 * disposables from BaseFragment.
 */
package com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.fragments.change.fragments.change

import android.view.View
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import com.gartara.domain.entity.base.Failure
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.fragments.change.fragments.result.VirtualWalletChangePinResultFragment
import com.jakewharton.rxbinding3.widget.textChanges
import app.dialogs.DialogOptions
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.ui.helpers.hideKeyboard
import app.helpers.observeNonNull
import app.helpers.setThrottledClickListener
import app.helpers.setInvisible
import app.helpers.show
import app.helpers.showFailure
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.view_boda_pin.view.*
import kotlinx.android.synthetic.main.vw_fragment_change_pin.*
import app.R
import app.injection.wiring.CreateWalletPinViewModel

class VirtualWalletChangePinFragment : BaseFragment() {

    private lateinit var viewModel: CreateWalletPinViewModel
    override fun getLayoutId(): Int = R.layout.vw_fragment_change_pin
    override val screenNameForAnalytics: String = "sbwallet_pin_change_screen"

    companion object {
        fun newInstance(): VirtualWalletChangePinFragment = VirtualWalletChangePinFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // viewModel is lateinit and is read by the submit click handler, so it is assigned before
        // the listeners are attached.
        setupViewModel()
        setupListeners()
        observePinInputs()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(CreateWalletPinViewModel::class.java)

        observeNonNull(viewModel.getPinCreated()) {
            // Success and non-network failures end on the same result fragment, told apart only by
            // the DialogOptions passed.
            clearStackAndPush(VirtualWalletChangePinResultFragment.newInstance(DialogOptions.ConfirmDialogOptions))
        }

        observeNonNull(viewModel.loadingLive, ::handleLoadingStates)

        observeNonNull(viewModel.failureLive) {
            // Connectivity errors stay on this form so the entered PINs can be sent again; every
            // other failure leaves the form for the cancel result screen.
            if (it is Failure.Timeout || it is Failure.NoInternet) {
                showFailure(it)
            } else {
                clearStackAndPush(VirtualWalletChangePinResultFragment.newInstance(DialogOptions.CancelDialogOptions))
            }
        }

        observeNonNull(viewModel.houstonLive, StartActivityOnEvent(this))
        observeNonNull(viewModel.progressLive, StartWithToastLauncher(this))
        observeNonNull(viewModel.sessionExpiredLive, StartActivityLauncher(this))
    }

    private fun setupListeners() {
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        btnSubmitPin.setThrottledClickListener {
            // The texts are passed in the order current, new, confirmation, as they stand at click
            // time; the button is enabled only while validatePinForm last returned true.
            viewModel.createPin(currentPin.pin_view.text.toString(),
                                newPin.pin_view.text.toString(),
                                confirmPin.pin_view.text.toString())
        }
    }

    private fun observePinInputs() {
        // textChanges emits the field's current text on subscribe, so combineLatest below
        // evaluates the form at once and starts with the button disabled for empty fields.
        val currentPinText = currentPin.pin_view.textChanges()
                .map { it.toString() }
        val newPinText = newPin.pin_view.textChanges()
                .map { it.toString() }
        val confirmPinText = confirmPin.pin_view.textChanges()
                .map { it.toString() }

        // Once the current PIN has four digits, focus moves to the new-PIN field.
        currentPinText.filter { isValidPin(it) }.subscribe { newPin.requestFocus() }.addTo(disposables)
        // Once the new PIN has four digits, focusInvalidPin decides whether to move focus to the
        // confirmation field.
        newPinText.filter { isValidPin(it) }.subscribe { focusInvalidPin() }.addTo(disposables)
        confirmPinText.filter { isValidPin(it) }.subscribe().addTo(disposables)

        // Every edit in any field re-runs the whole check; for example "1234", "5678", "5678"
        // enables the button and moves focus to it.
        Observables.combineLatest(currentPinText, newPinText, confirmPinText) { current: String, new: String, confirm: String ->
            validatePinForm(current, new, confirm)
        }
        .subscribe { enableButton ->
            btnSubmitPin.isEnabled = enableButton
            if (enableButton) btnSubmitPin.requestFocus()
        }.addTo(disposables)
    }

    private fun focusInvalidPin() {
        context?.let {

            val currentPin = currentPin.pin_view.text.toString()
            val newPin = newPin.pin_view.text.toString()

            // Focus moves to the confirmation field only when current and new are not both valid
            // and equal: "1234" and "5678" move it, while "1234" and "1234" leave it where
            // validatePinForm shows its error.
            val isValid = isValidPin(currentPin) && isValidPin(newPin) && currentPin.equals(newPin) && currentPin.isNotEmpty() && newPin.isNotEmpty()
            if (!isValid) {
                confirmPin.requestFocus()
            }

        }
    }

    // Shows the error that applies to the entered PINs and returns whether they can be submitted
    private fun validatePinForm(currentPin: String, newPin: String, confirmPin: String): Boolean {

        // This check comes first, so "1234", "1234", "9999" shows new_pin_cannot_match rather than
        // the confirmation error.
        val currentPinAndNewPin = isValidPin(currentPin) && isValidPin(newPin) && currentPin.equals(newPin)
    // The mismatch error needs all three PINs complete, so a half-typed confirmation shows no
    // error.
    val invalidNewConfirmPin = isValidPin(currentPin) && isValidPin(newPin) && isValidPin(confirmPin) && !newPin.equals(confirmPin)

        val isValid = isValidPin(currentPin) && isValidPin(newPin) && isValidPin(confirmPin) && !currentPin.equals(newPin) && newPin.equals(confirmPin)
        if (currentPinAndNewPin) {
            showPinError(R.string.new_pin_cannot_match)
        } else if(invalidNewConfirmPin) {
            showPinErrorAndScroll(R.string.confirmation_doesnt_match)
        } else if (isValid) {
            clearErrorMessage()
            hideKeyboard()
        } else {
            // Incomplete input clears any earlier error but leaves the keyboard open for further
            // typing.
            clearErrorMessage()
        }

        return isValid
    }

    private fun clearErrorMessage() {
        value.text = ""
        value.setInvisible()
        value.text = ""
        value.setInvisible()
    }

    private fun showPinError(@StringRes error: Int) {
        // Focus goes to the new-PIN heading, since that is the field the error is about.
        newPinTitle.requestFocus()
        value.show()
        value.text = getText(error)
    }

    private fun showPinErrorAndScroll(@StringRes error: Int) {
        value.show()
        value.text = getText(error)
        // Scrolls to the label's position so the confirmation error is visible on smaller screens.
        scrollView.smoothScrollTo(value.x.toInt(), value.y.toInt())
    }

    private fun isValidPin(pin: String): Boolean {
        // matches needs the whole string to fit, so only exactly four ASCII digits pass: "1234" is
        // valid, while "123", "12345", "12a4" and "" are not.
        val pinRegex = Regex("([0-9]{4})")
        return pinRegex.matches(pin)
    }

    private fun handleLoadingStates(loading: Boolean) {
        // While a request runs, the progress indicator takes the submit button's place; when
        // loading ends, the button comes back.
        if (loading) {
            progress.show()
            btnSubmitPin.setInvisible()
        } else {
            btnSubmitPin.show()
            progress.setInvisible()
        }
    }

}
