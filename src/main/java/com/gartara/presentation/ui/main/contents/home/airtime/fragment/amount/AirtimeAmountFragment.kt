/*
 * Lets the user pick an airtime amount for a recipient phone number and pay for it from the
 * wallet. onViewCreated first obtains the view model and observes its loading, phone number,
 * wallet, suggestions and failure streams, then wires the input listeners. Each suggestions
 * emission rebuilds a grid of amount tiles plus an extra "other amount" tile. A tap checks the
 * number, then opens either a top-up dialog or the PIN confirmation dialog. The PIN dialog's
 * PaymentResult opens the result screen.
 */
package com.gartara.presentation.ui.main.contents.home.airtime.fragment.amount

import android.os.Bundle
import android.view.View
import androidx.gridlayout.widget.GridLayout
import app.common.events.airtime.AirtimeEvent
import app.R
import app.common.ui.extensions.formatBalance
import app.common.ui.extensions.handleNormalFailure
import com.gartara.kyc.core.extensions.hide
import app.ui.helpers.invisible
import app.common.ui.extensions.observe
import app.ui.helpers.parsePhoneNumber
import app.helpers.setThrottledClickListener as setDebouncedClickListener
import app.helpers.show
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.ride.Contact
import com.gartara.presentation.ui.base.fragment.BaseContactFragment
import com.gartara.presentation.ui.customview.AirtimeAmountView
import com.gartara.presentation.ui.main.contents.home.airtime.fragment.otheramount.AmountListener
import com.gartara.presentation.ui.main.contents.home.airtime.fragment.otheramount.OtherAmountBottomDialogFragment
import com.gartara.presentation.ui.main.contents.home.airtime.fragment.result.AirtimeResultFragment
import com.gartara.presentation.ui.main.contents.home.payment.model.PaymentResult
import com.gartara.presentation.ui.main.contents.home.topup.TopUpBottomDialogFragment
import com.gartara.presentation.ui.main.contents.home.topup.TopUpSource
import com.gartara.presentation.ui.main.contents.home.virtualwallet.confirmpin.ConfirmPinListener
import com.gartara.presentation.ui.main.contents.home.virtualwallet.confirmpin.ConfirmPinRequest
import com.gartara.presentation.ui.main.contents.home.virtualwallet.confirmpin.VirtualWalletConfirmPinBottomDialogFragment
import com.gartara.presentation.ui.main.contents.home.virtualwallet.resetpin.VirtualWalletResetPinBottomDialogFragment
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_airtime_amount.*

class AirtimeAmountFragment : BaseContactFragment() {

    // Assigned only in observeViewModel, so it must run before setupListeners or any tile click
    // reads it; earlier access throws UninitializedPropertyAccessException.
    private lateinit var viewModel: AirtimeAmountViewModel

    private var layoutRes: Int = R.layout.fragment_airtime_amount

    override val title: String = "airtime_select_amount_screen"

    override fun getLayoutRes(): Int = layoutRes

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Must stay before setupListeners, whose subscription and click handlers call viewModel.
        observeViewModel()
        setupListeners()
    }

    private fun addGridItem(view: View) {
        // UNDEFINED lets GridLayout put each child in the next free cell, and weight 1f on both
        // row and column shares the space evenly among cells; the column count comes from the
        // layout.
        val param = GridLayout.LayoutParams(
            GridLayout.spec(GridLayout.UNDEFINED, 1, 1f),
            GridLayout.spec(GridLayout.UNDEFINED, 1, 1f)
        )
        view.layoutParams = param
        suggestionsGridLayout.addView(view, param)
    }

    // Runs the action only when the entered recipient number is valid
    private fun requireValidPhone(action: () -> Unit) {
        // When the number is invalid the action is skipped entirely and only a message dialog
        // appears.
        if (airtimeRecipientPhoneNumberItem.isValidNumber()) {
            action()
        } else {
            showMessage(R.string.airtime_amount_enter_phone_number, R.string.okay)
        }
    }

    private fun createAirtimeList(items: List<AirtimeSuggestion>) {
        // Clearing first makes each new suggestions list replace the tiles instead of appending to
        // them.
        suggestionsGridLayout.removeAllViews()
        // With no context (fragment detached) nothing is added, so the grid stays empty.
        context?.let {
            items.forEach { item ->
                val airtimeView = AirtimeAmountView(it)
                airtimeView.bind(item) {
                    handleSuggestion(item)
                }
                addGridItem(airtimeView)
            }
            // The "other amount" tile is always appended last, so an empty suggestion list still
            // leaves this one tile.
            val amountView = AirtimeAmountView(it, true)

            amountView.setClickListener {
                onOtherAmountClick()
            }
            addGridItem(amountView)
        }
    }

    private fun handleSuggestion(item: AirtimeSuggestion) {
        requireValidPhone {
            // The balance check comes from the suggestion itself; when it is false the user goes
            // to top-up instead of PIN entry, and each branch logs its own analytics event.
            if (item.hasEnoughBalance) {
                analyticsTracker.get().track(AirtimeEvent.suggestionSelected(viewModel.eventParams(item.amount)))
                confirmSuggestion(item)
            } else {
                analyticsTracker.get().track(AirtimeEvent.suggestionInsufficientBalance(viewModel.eventParams(item.amount)))
                openTopUp()
            }
        }
    }

    private fun confirmSuggestion(item: AirtimeSuggestion) {
        showConfirmPin(item.amount)
    }

    private fun onOtherAmountClick() {
        analyticsTracker.get().track(AirtimeEvent.otherAmountClicked(viewModel.eventParams()))
        // The click is tracked before validation, so it is logged even when the number is invalid.
        requireValidPhone {
            val dialog = OtherAmountBottomDialogFragment.newInstance()
            showDialog(dialog)
            dialog.setListener(object : AmountListener {
                // A custom amount takes the same PIN path as a suggestion tile.
                override fun onAmountSelected(amount: Double) {
                    analyticsTracker.get().track(AirtimeEvent.otherAmountSelected(viewModel.eventParams(amount)))
                    showConfirmPin(amount)
                }

                override fun onAmountFailed(
                    amount: Double,
                    failure: Failure
                ) {
                    // A failed custom amount is only tracked; no PIN dialog opens.
                    analyticsTracker.get().track(AirtimeEvent.otherAmountFailed(viewModel.eventParams(amount), failure))
                }
            })
        }
    }

    private fun openTopUp() {
        showDialog(
            TopUpBottomDialogFragment.newInstance(
                TopUpSource.Airtime
            )
        )
    }

    private fun observeViewModel() {
        viewModel = obtainViewModel<AirtimeAmountViewModel>(viewModelFactory.get()) {
            // While loading, the shimmer shows and the grid hides; when loading ends the order
            // flips and suggestionsLoaded is tracked, once for every false emission.
            observe(
                loading()
            ) { if (it) airtimePlaceholderShimmer.c().run { airtimePlaceholderShimmer.show() }.let { suggestionsGridLayout.hide() } else airtimePlaceholderShimmer.d().run { airtimePlaceholderShimmer.hide() }.let { suggestionsGridLayout.show() }.let { analyticsTracker.get().track(AirtimeEvent.suggestionsLoaded(viewModel.eventParams())) } }
            observe(
                phoneNumber()
            ) { setPhoneNumber(it.first, it.second) }
            observe(
                wallet()
            ) {
                // Shows the currency before the balance formatted by formatBalance.
                airtimeAmountBalanceTxv.text = getString(
                    R.string.amount_with_currency,
                    it.currency,
                    formatBalance(it.balance)
                )
            }
            observe(
                suggestions()
            ) {
                createAirtimeList(it)
            }
            observe(
                failure()
            ) {
                // Qualified with the fragment because this block runs with the view model as
                // receiver.
                this@AirtimeAmountFragment.handleNormalFailure(
                    it
                )
            }
        }
    }

    private fun setupListeners() {
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        airtimeChooseContactImv.setDebouncedClickListener {
            analyticsTracker.get().track(AirtimeEvent.chooseContactClicked(viewModel.eventParams()))
            pickContact(airtimeRecipientPhoneNumberItem.getCountryCodeWithPlus())
        }

        // The observable emits whether the typed number is valid. Each emission unchecks the save
        // box. The box shows only for a valid number that differs from the view model's stored
        // one, and that number is then stored. Example: stored "+250700000001", user types a valid
        // "+250700000002", so it is stored and the box shown; retyping the stored number leaves
        // the box invisible.
        airtimeRecipientPhoneNumberItem.getCorrectNumberObservable()
            .subscribe {
                val phoneNumber = airtimeRecipientPhoneNumberItem.getFullNumberWithPlus()
                saveAsNewMobileCheckBox.isChecked = false
                if (it && viewModel.recipientNumber() != phoneNumber) {
                    viewModel.updateRecipientNumber(phoneNumber)
                    saveAsNewMobileCheckBox.show()
                } else {
                    // invisible rather than hide, so the box keeps its place in the layout.
                    saveAsNewMobileCheckBox.invisible()
                }
            }
            .addTo(compositeDisposable)
    }

    private fun setPhoneNumber(
        countryCode: String,
        phoneNumberWithoutCountry: String
    ) {
        airtimeRecipientPhoneNumberItem.setNumber(
            countryCode,
            phoneNumberWithoutCountry
        )
    }

    private fun handleResult(result: PaymentResult) {
        // Success goes through addFragment, while Failed goes through replaceFragment.
        when (result) {
            is PaymentResult.Airtime.Success -> addFragment(
                AirtimeResultFragment.newInstance(
                    result
                )
            )
            is PaymentResult.Airtime.Failed -> replaceFragment(
                AirtimeResultFragment.newInstance(
                    result
                )
            )
        }
    }

    private fun showConfirmPin(amount: Double) {
        // Reads the number from the input field at call time, not the view model's stored copy.
        val recipientNumber = airtimeRecipientPhoneNumberItem.getFullNumberWithPlus()
        val confirmButtonTitle = R.string.confirm_buy_button
        // The save flag is the checkbox state at this moment; the balance falls back to 0.0 when
        // no wallet has been observed yet.
        val input = ConfirmPinRequest.Airtime(
            amount, confirmButtonTitle, recipientNumber, saveAsNewMobileCheckBox.isChecked,
            viewModel.wallet().value?.balance ?: 0.0
        )
        VirtualWalletConfirmPinBottomDialogFragment.newInstance(
            input
        ).apply {
            // The dialog is shown before its listener is set.
            this@AirtimeAmountFragment.showDialog(this)
            setListener(object : ConfirmPinListener {
                override fun onResetPin() {
                    this@AirtimeAmountFragment.showDialog(VirtualWalletResetPinBottomDialogFragment.newInstance())
                }

                override fun onResult(result: PaymentResult) {
                    handleResult(result)
                }
            })
        }
    }

    override fun onContactSelected(
        contact: Contact
    ) {
        // parsePhoneNumber returns a pair whose second value is used as the formatted number; a
        // missing context or a null result gives an empty string.
        val phoneHandle = context?.let { parsePhoneNumber(it, contact.phoneNumber) }
        val formattedPhone = phoneHandle?.second ?: ""
        // An unparseable contact clears the field and reports the invalid contact instead of
        // keeping the old number.
        if (formattedPhone.isEmpty()) {
            onInvalidContact()
            airtimeRecipientPhoneNumberItem.setText("")
        } else {
            airtimeRecipientPhoneNumberItem.setText(formattedPhone)
        }
        // Runs in both branches, so after a failed parse the view model stores whatever the
        // cleared field now reports.
        viewModel.updateRecipientNumber(airtimeRecipientPhoneNumberItem.getFullNumberWithPlus())
        analyticsTracker.get().track(AirtimeEvent.contactSelected(viewModel.eventParams()))
    }

    companion object {

        /**
         * Creates an instance of AirtimeAmountFragment.
         * @return an instance of AirtimeAmountFragment
         */
        fun newInstance(): AirtimeAmountFragment = AirtimeAmountFragment()
    }
}
