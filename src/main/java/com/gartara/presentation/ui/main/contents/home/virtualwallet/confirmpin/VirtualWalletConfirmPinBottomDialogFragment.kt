/*
 * Shows a bottom-sheet dialog that asks for a four-digit PIN to confirm a wallet action (share,
 * withdraw, merchant payment or a plain confirmation) passed in as a parcelable argument.
 * onViewCreated reads that action, picks an analytics screen name, sets up the view-model
 * observers and the PIN watcher, then binds btnAction to the view-model call for that action type.
 * Success streams build a message and hand a dialog description to the WalletCallback before
 * dismissing. Failures become an inline PIN error, a failure sheet, or a type-specific warning
 * dialog. The plain-confirmation path instead posts a boolean through the fragment result API,
 * under the request key given to newInstance.
 */
package com.gartara.presentation.ui.main.contents.home.virtualwallet.confirmpin

import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import app.analytics3.ShareAnalytics
import app.R
import com.jakewharton.rxbinding3.widget.textChanges
import app.dialog2.DialogData
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.formatAmount
import app.helpers.observeNonNull
import app.helpers.setGone
import app.helpers.setInvisible
import app.helpers.setThrottledClickListener
import app.helpers.show
import app.helpers.showBottomSheetFailure
import app.helpers.toggleKeyboard
import app.request.model.ShareTransferRequest
import app.wallet6.PaymentAction as VirtualWalletConfirmPinDialogUI
import app.wallet6.WalletCallback
import app.wallet6.WalletViewModel

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartara.auth_api.domain.PasswordBasedTokenGenerationFailure
import com.gartara.domain.entity.base.Failure
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

import java.io.IOException

import kotlinx.android.synthetic.main.fragment_virtual_wallet_confirm_pin.*
import kotlinx.android.synthetic.main.view_boda_pin.view.*

class VirtualWalletConfirmPinBottomDialogFragment : BaseBottomSheetDialogFragment() {

    // Set from outside through setListener and only held in this field, so a fragment recreated by
    // the system starts with none. Every call uses a safe call, so without a listener the dialog
    // still dismisses but reports nothing.
    private var walletListener: WalletCallback? = null

    // Assigned from the arguments in onViewCreated; the observers and the failure handler read it
    // afterwards, and reading it earlier throws because it is lateinit.
    private lateinit var dialogUi: VirtualWalletConfirmPinDialogUI

    // Returned by layoutResId; no shown code changes it.
    private var themeResId = R.layout.fragment_virtual_wallet_confirm_pin

    // Created in observeViewModel, which runs before bindDialogUi, because every click handler set
    // there calls into it.
    private lateinit var viewModel: WalletViewModel
    // Stays empty until onViewCreated picks a name from the action type or
    // setScreenNameForAnalytics replaces it; types without a mapping keep the empty value.
    private var screenName: String = ""

    override val layoutResId: Int get() {
        return themeResId
    }

    override val screenNameForAnalytics: String get() {
        return screenName
    }

    companion object {
        /**
         * Not the caller's request key: this is the suffix of the argument entry that stores that
         * key, built from the qualified class name like confirmationResultKey.
         */
        private val requestKey = VirtualWalletConfirmPinBottomDialogFragment::class.qualifiedName + ".RequestKey"
        private val confirmationResultKey = VirtualWalletConfirmPinBottomDialogFragment::class.qualifiedName + ".ConfirmationResult"

        /**
         * Returns the fixed argument-key suffix, never the request key a caller passed to
         * newInstance.
         */
        fun getRequestKey(): String {
            return requestKey
        }

        /**
         * Stores the action under its class name, and the caller's request key under String's
         * class name plus the companion suffix. sendConfirmationResult later rebuilds that second
         * key to find where to post the result.
         */
        fun newInstance(
            virtualWalletConfirmPinDialogUI: VirtualWalletConfirmPinDialogUI,
            requestKey: String = ""
        ): VirtualWalletConfirmPinBottomDialogFragment {
            val fragment = VirtualWalletConfirmPinBottomDialogFragment()
            fragment.apply {
                if (arguments == null) arguments = Bundle()
                arguments?.putParcelable("" + VirtualWalletConfirmPinDialogUI::class.java.name, virtualWalletConfirmPinDialogUI)
            }
            fragment.apply {
                // The requestKey parameter shadows the companion property here, so the suffix has
                // to come through getRequestKey().
                val key = getRequestKey()
                if (arguments == null) arguments = Bundle()
                arguments?.putSerializable(String::class.java.name + key, requestKey)
            }
            return fragment
        }

        /**
         * Reads the boolean written by sendConfirmationResult; a bundle without that entry yields
         * false.
         */
        fun getConfirmationResult(bundle: Bundle): Boolean {
            if (bundle.containsKey(confirmationResultKey)) {
                return bundle.getBoolean(confirmationResultKey, false)
            }
            return false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (arguments == null) {
            throw IOException("${this.javaClass.simpleName} needs a ${VirtualWalletConfirmPinDialogUI::class.java.simpleName} to populate")
        }
        // A missing action argument throws at this point instead of leaving dialogUi unset.
        dialogUi =
            arguments?.getParcelable<VirtualWalletConfirmPinDialogUI>("" + VirtualWalletConfirmPinDialogUI::class.java.name) ?: throw NullPointerException("null cannot be cast to non-null type com.gartara.presentation.ui.main.contents.home.virtualwallet.confirmpin.VirtualWalletConfirmPinDialogUI")
        // For example, Withdraw maps to "withdraw_confirm_screen", while Airtime and NoneAction
        // fall through to the empty name.
        val screenName = when (dialogUi) {
            is VirtualWalletConfirmPinDialogUI.Share -> "share_confirm_screen"
            is VirtualWalletConfirmPinDialogUI.Withdraw -> "withdraw_confirm_screen"
            is VirtualWalletConfirmPinDialogUI.PayMerchant -> "merchant_confirm_screen"
            else -> ""
        }
        this.screenName = screenName

        // screenName is assigned before this call, so anything the base class reads through
        // screenNameForAnalytics during it already sees the chosen name.
        super.onViewCreated(view, savedInstanceState)
        // Order matters: viewModel must exist before bindDialogUi installs click handlers that
        // call it.
        observeViewModel()
        observePinInput()
        dialogUi.let {
            bindDialogUi(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindDialogUi(dialogUi: VirtualWalletConfirmPinDialogUI) {

        // Closing only dismisses, while cancelling also tells the listener through onDismissed
        // first.
        imgCloseButton.setThrottledClickListener {
            imgCloseButton.toggleKeyboard()
            dismiss()
        }

        tvCancel.setThrottledClickListener {
            tvCancel.toggleKeyboard()
            walletListener?.onDismissed()
            dismiss()
        }

        // Each listed action type installs its own btnAction handler; any other type, such as
        // Airtime, leaves btnAction without one here.
        when (dialogUi) {
            is VirtualWalletConfirmPinDialogUI.Share -> setupShareConfirm(dialogUi)
            is VirtualWalletConfirmPinDialogUI.Withdraw -> setupWithdrawConfirm(dialogUi)
            is VirtualWalletConfirmPinDialogUI.PayMerchant -> confirmMerchantPayment(dialogUi)
            is VirtualWalletConfirmPinDialogUI.NoneAction -> setupConfirmButton()
            else -> Unit
        }

        bodaPinView.requestFocus()
    }

    private fun setupShareConfirm(dialogUi: VirtualWalletConfirmPinDialogUI.Share) {
        // The same request snapshot is reported to analytics when the screen opens and again on
        // every confirm tap.
        val snapshot = ShareTransferRequest(dialogUi.shareBeneficiary, dialogUi.amount)
        analyticsService.get().setUserProperty(ShareAnalytics.confirmScreen(snapshot))
        btnAction.setThrottledClickListener {
            analyticsService.get().setUserProperty(ShareAnalytics.confirmed(snapshot))
            btnAction.toggleKeyboard()
            // The PIN is read at tap time; updateConfirmButton enables btnAction only for four
            // digits.
            viewModel.submitShareCredit(
                bodaPinView.pinView.text.toString(),
                dialogUi.amount, dialogUi.note, dialogUi.shareBeneficiary
            )
        }
    }

    // For NoneAction the PIN goes to startLoading, and the outcome comes back through the loading
    // stream, not through the listener.
    private fun setupConfirmButton() {
        btnAction.setThrottledClickListener {
            btnAction.toggleKeyboard()
            viewModel.startLoading(
                bodaPinView.pinView.text.toString()
            )
        }
    }

    private fun confirmMerchantPayment(it: VirtualWalletConfirmPinDialogUI.PayMerchant) {
        btnAction.setThrottledClickListener {
            btnAction.toggleKeyboard()
            viewModel.submitPayMerchant(
                bodaPinView.pinView.text.toString(),
                it.amount, it.note, it.merchantId, it.phoneNumber
            )
        }
    }

    private fun setupWithdrawConfirm(dialogUi: VirtualWalletConfirmPinDialogUI.Withdraw) {
        btnAction.setThrottledClickListener {
            btnAction.toggleKeyboard()
            viewModel.submitWithdraw(
                bodaPinView.pinView.text.toString(), dialogUi.amount,
                dialogUi.note, dialogUi.agentId, dialogUi.phoneNumber
            )
        }
    }

    private fun observeViewModel() {
        // Scoped to this fragment, so each dialog instance gets its own WalletViewModel from the
        // injected factory.
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(WalletViewModel::class.java)

        viewModel.apply {
            // The button title resource is formatted with the currency and the formatted amount,
            // e.g. a title like "Pay %1$s %2$s".
            observeNonNull(currency) { currency ->
                btnAction.text = getString(
                    dialogUi.buttonTitleRes, currency,
                    dialogUi.amount.formatAmount()
                )
            }

            // Each success observer receives the currency, formats it with the amount, hands a
            // success dialog to the listener and closes this sheet.
            observeNonNull(wallets) { currency ->
                val amount = resources.getString(
                    R.string
                        .virtual_wallet_amount_with_currency, currency, dialogUi.amount.formatAmount()
                )
                val message = resources.getString(R.string.virtual_wallet_airtime_success_message, amount)
                walletListener?.onSelected(DialogData.DialogWithMessageRes.Success(message))
                dismiss()
            }

            observeNonNull(shareResult) { currency ->
                val amount = resources.getString(
                    R.string
                        .virtual_wallet_amount_with_currency, currency, dialogUi.amount.formatAmount()
                )
                // Assumes shareResult only emits while the action is Share; the cast throws
                // otherwise. The withdraw and merchant observers below make the same assumption
                // for their types.
                val shareDescription = (dialogUi as VirtualWalletConfirmPinDialogUI.Share).shareBeneficiary.localAgendaName
                val message =
                    resources.getString(R.string.virtual_wallet_share_success_message, amount, shareDescription)
                val title = resources.getString(R.string.virtual_wallet_share_success_title)
                walletListener?.onSelected(DialogData.MessageDialog.SuccessMessageDialog(message, title))
                dismiss()
            }

            observeNonNull(withdrawResult) { currency ->
                val agentName = (dialogUi as VirtualWalletConfirmPinDialogUI.Withdraw).agentName
                val amount = resources.getString(
                    R.string
                        .virtual_wallet_amount_with_currency, currency, dialogUi.amount.formatAmount()
                )
                val message = resources.getString(R.string.virtual_wallet_withdraw_success_message, amount, agentName)
                val title = resources.getString(R.string.virtual_wallet_payment_success_title)
                walletListener?.onSelected(DialogData.PromptDialog.SuccessPromptDialog(message, title))
                dismiss()
            }

            observeNonNull(payMerchantResult) { currency ->
                val merchantName = (dialogUi as VirtualWalletConfirmPinDialogUI.PayMerchant).merchantName
                val amount = resources.getString(
                    R.string
                        .virtual_wallet_amount_with_currency, currency, dialogUi.amount.formatAmount()
                )
                val message = resources.getString(R.string.virtual_wallet_merchant_success_message, amount, merchantName)
                val title = resources.getString(R.string.virtual_wallet_payment_success_title)
                walletListener?.onSelected(DialogData.InfoDialog.SuccessInfoDialog(message, title))
                dismiss()
            }

            // Only true counts as an accepted confirmation: it posts true as the fragment result
            // and closes. false is ignored.
            observeNonNull(loading) {
                if (it) {
                    sendConfirmationResult(true)
                    dismiss()
                }
            }

            // The loading flag swaps the button for a spinner, failures go to the classifier
            // below, and the remaining events go to the shared launcher helpers.
            observeNonNull(loadingLive, this@VirtualWalletConfirmPinBottomDialogFragment::loadingBuyButton)
            observeNonNull(failureLive, this@VirtualWalletConfirmPinBottomDialogFragment::handleVirtualWalletFailure)
            observeNonNull(progressLive, StartWithToastLauncher(this@VirtualWalletConfirmPinBottomDialogFragment))
            observeNonNull(sessionExpiredLive, StartActivityLauncher(this@VirtualWalletConfirmPinBottomDialogFragment))
            observeNonNull(houstonLive, StartActivityOnEvent(this@VirtualWalletConfirmPinBottomDialogFragment))
        }
    }

    private fun observePinInput() {
        // textChanges emits the current text on subscription, so the button state is set at once,
        // e.g. disabled for an empty PIN.
        bodaPinView.pinView.textChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.toString() }
            .subscribe { updateConfirmButton(it) }
            .addTo(disposables)
    }

    private fun updateConfirmButton(it: String) {
        // Any edit hides a previous wrong-PIN error before the new text is checked.
        tvError.setInvisible()
        btnAction.isEnabled = it.isValidPin()
    }

    // matches needs the whole string to fit: "1234" passes, while "123", "12345" and "12a4" fail.
    private fun String.isValidPin() = this.matches(Regex("([0-9]{4})"))

    // While loading, cancel and PIN entry are disabled and btnAction is replaced by the spinner.
    // The close button stays active.
    private fun loadingBuyButton(it: Boolean) {
        if (it) {
            tvCancel.isEnabled = false
            bodaPinView.isEnabled = false
            btnAction.setGone()
            pbButtonLoading.show()
        } else {
            tvCancel.isEnabled = true
            bodaPinView.isEnabled = true
            pbButtonLoading.setGone()
            btnAction.show()
        }
    }

    // A wrong password or PinNotMatch keeps the dialog open with the inline error so the user can
    // retry, and NoInternet shows a failure sheet without dismissing. A library error with any
    // other throwable does nothing. Every remaining failure ends in dismissal.
    private fun handleVirtualWalletFailure(it: Failure) {
        if (it is Failure.GartaRaLibraryError) {
            if (it.throwable is PasswordBasedTokenGenerationFailure.InvalidPassword){
                tvError.show()
            }
        } else if (it == Failure.PinNotMatch) {
            tvError.show()
        } else if (it is Failure.NoInternet) {
            showBottomSheetFailure(it)
        } else {
            when (val ui = dialogUi) {
                is VirtualWalletConfirmPinDialogUI.Airtime -> {
                    val message =
                        resources.getString(R.string.virtual_wallet_airtime_failure_message)
                    walletListener?.onSelected(DialogData.DialogWithMessageRes.WarningDialog(message))
                }
                is VirtualWalletConfirmPinDialogUI.Share -> {
                    // The currency comes from the currency stream's current value, since no
                    // observer value is available in this path.
                    val amount = resources.getString(
                        R.string
                            .virtual_wallet_amount_with_currency, viewModel.currency.value, ui.amount.formatAmount()
                    )
                    val title = resources.getString(R.string.virtual_wallet_share_failure_title)
                    val message = resources.getString(
                        R.string.virtual_wallet_share_failure_message, amount,
                        ui.shareBeneficiary.localAgendaName
                    )
                    walletListener?.onSelected(DialogData.MessageDialog.WarningMessageDialog(title, message))
                }
                is VirtualWalletConfirmPinDialogUI.Withdraw -> {
                    val agentName = ui.agentName
                    val amount = resources.getString(
                        R.string
                            .virtual_wallet_amount_with_currency, viewModel.currency.value, ui.amount.formatAmount()
                    )
                    val title = resources.getString(R.string.virtual_wallet_payment_failure_title)
                    val message = resources.getString(R.string.virtual_wallet_withdraw_failure_message, amount, agentName)
                    walletListener?.onSelected(DialogData.PromptDialog.WarningPromptDialog(title, message))
                }
                is VirtualWalletConfirmPinDialogUI.PayMerchant -> {
                    val merchantName = ui.merchantName
                    val amount =
                        resources.getString(R.string.virtual_wallet_amount_with_currency, viewModel.currency.value, ui.amount.formatAmount())
                    val title = resources.getString(R.string.virtual_wallet_payment_failure_title)
                    val message = resources.getString(R.string.virtual_wallet_merchant_failure_message, amount, merchantName)
                    walletListener?.onSelected(DialogData.InfoDialog.WarningInfoDialog(title, message))
                }
                else -> Unit
            }
            // Reached for every other failure. Types without a warning branch, such as NoneAction,
            // are dismissed without any callback.
            dismiss()
        }
    }

    // Call before the dialog produces results; results emitted while no listener is set are not
    // delivered anywhere.
    fun setListener(listener: WalletCallback?) {
        this.walletListener = listener
    }

    // Shows the given dialog on this fragment's fragmentManager only while that manager is alive
    // and has not saved state. An IllegalStateException from show is recorded to Crashlytics and
    // swallowed.
    fun showDialogSafely(fragment: DialogFragment) {
        val manager = fragmentManager
        if (manager != null && !manager.isDestroyed && !manager.isStateSaved) {
            try {
                fragment.show(manager, fragment::class.qualifiedName)
            } catch (e: IllegalStateException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()
            }
        }
    }

    // onViewCreated overwrites screenName unconditionally, so only calls made after view creation
    // keep their value.
    fun setScreenNameForAnalytics(screenName: String) {
        this.screenName = screenName
    }

    private fun sendConfirmationResult(confirmationResult: Boolean) {
        val fragmentManager = parentFragmentManager
        val errorMessage = "${this.javaClass.simpleName} needs a ${String::class.java.simpleName} to populate"
        // Rebuilds the same composed argument key that newInstance used; if no request key was
        // stored, this throws instead of posting.
        val resultKey = arguments?.getSerializable(String::class.java.name + requestKey) as String?
            ?: throw IOException(errorMessage)
        val bundle = Bundle()
        bundle.putBoolean(confirmationResultKey, confirmationResult)
        // Posts to parentFragmentManager under the caller's key; the receiver reads the value with
        // getConfirmationResult.
        fragmentManager.setFragmentResult(resultKey, bundle)
    }
}
