/*
 * Amount-entry screen for sending a share to a beneficiary passed in the arguments Bundle.
 * onViewCreated first wires the views (beneficiary photo and name, focus, continue button). It
 * then sets up the view model, which loads limits for the beneficiary id and publishes the
 * restrictions and the wallet. Each restrictions value drives setUpUI, which checks every
 * keystroke against the min/max limits and the wallet balance to enable the continue button.
 * Continue parses the amount and opens a PIN confirmation dialog, whose result leads to a result
 * screen, with analytics user properties set along the way.
 */
package com.gartara.presentation.ui.main.contents.home.share.fragments.amount

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding3.widget.textChanges
import com.gartara.android_core_ui.presentation.views.BalanceView
import com.gartara.domain.entity.share.ShareBeneficiary
import app.account2.UserWallet
import com.gartara.presentation.R
import payment2.PaymentLimits as ShareRestrictionsUI
import payment2.ValidationResult
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.main.contents.home.share.fragments.result.ShareResultFragment
import com.gartara.presentation.ui.main.contents.home.virtualwallet.confirmpin.VirtualWalletConfirmPinBottomDialogFragment
import com.gartara.presentation.ui.main.contents.home.virtualwallet.resetpin.VirtualWalletResetPinBottomDialogFragment
import app.analytics3.ShareAnalytics
import app.request.model.ShareTransferRequest
import solrabex.SolraBexViewModel as ShareAmountViewModel
import app.wallet10.WalletDependencies
import app.helpers.bindUrl
import app.helpers.formatAmount
import app.helpers.hideKeyboard
import app.helpers.showKeyboard
import app.helpers.setThrottledClickListener
import app.helpers.observeNonNull
import analytics.CompositeAnalyticsProvider
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.StartActivityLauncher
import app.ui2.ThousandsSeparatorWatcher
import app.wallet6.PaymentAction
import app.wallet6.WalletCallback
import app.dialog2.DialogData
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class ShareAmountFragment : BaseFragment() {
    companion object {
        /**
         * Stores the beneficiary under the class's fully qualified name. parseBeneficiary and
         * setupViewModel read it back with the same key, so all three must stay in sync.
         */
        fun newInstance(shareBeneficiary: ShareBeneficiary): ShareAmountFragment {
            val fragment = ShareAmountFragment()
            // A freshly constructed fragment has no arguments Bundle, so one is created before the
            // put.
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }

            fragment.arguments?.apply {
                putParcelable(
                    "${ShareBeneficiary::class.java.name}",
                    shareBeneficiary
                )
            }

            return fragment
        }
    }

    private lateinit var walletViewModel: ShareAmountViewModel

    private var layoutResId: Int = R.layout.fragment_share_amount

    override fun getLayoutId(): Int {
        return layoutResId
    }

    @Inject
    lateinit var legacyBridgeManager: WalletDependencies

    override val screenNameForAnalytics: String get() = "share_add_amount_screen"

    /**
     * Does nothing while detached from a context. The default colour marks an in-range amount and
     * the error colour an out-of-range one; balance problems are reported separately.
     */
    private fun setAmountColor(amountTextView: TextView, isAmountOk: Boolean) {
        this.context?.let {
            if (isAmountOk) {
                amountTextView.setTextColor(ContextCompat.getColor(it, R.color.text_default))
            } else {
                amountTextView.setTextColor(ContextCompat.getColor(it, R.color.text_error))
            }
        }
    }

    /**
     * A missing currency becomes an empty string, and a missing balance or blocked amount becomes
     * 0.0 before reaching the BalanceView.
     */
    private fun onWalletLoaded(wallet: UserWallet) {
        val balanceView = requireView().findViewById<BalanceView>(R.id.balance_view)
        balanceView.setBalance(
            wallet.currency ?: "",
            wallet.balance?.toDouble() ?: 0.00,
            wallet.blockedWallet?.toDouble() ?: 0.00
        )
    }

    /**
     * Runs on every validation result before the debounce, so an earlier error colour clears at
     * once while typing. The debounced subscriber may then set it again.
     */
    private fun resetErrorColor() {
        context?.let {
            requireView().findViewById<TextView>(R.id.limits_text).setTextColor(ContextCompat.getColor(it, R.color.text_default))
        }
    }

    /**
     * Runs for each restrictions value observed in setupViewModel. It fills the currency and the
     * limits text, then validates every change of the amount input.
     */
    private fun setUpUI(restrictions: ShareRestrictionsUI) {
        with(restrictions) {
            requireView().findViewById<TextView>(R.id.currency_text).text = currency
            requireView().findViewById<TextView>(R.id.limits_text).text = getString(
                R.string.share_amount_limits,
                minValue.formatAmount(),
                maxValue.formatAmount()
            )
            // The button follows every keystroke; the limits colour and balance warning wait a second
            requireView().findViewById<EditText>(R.id.amount_input).textChanges()
                .map { text ->
                    validateAmount(
                        ThousandsSeparatorWatcher.removeCommas(text.toString()),
                        restrictions,
                        walletViewModel.wallet.value?.balance ?: 0.0
                    )
                }
                .doOnNext { result ->
                    resetErrorColor()
                    // rxbinding's textChanges emits the current text on subscribe. The empty field
                    // at start therefore yields Rejected and disables the continue button straight
                    // away.
                    when (result) {
                        is ValidationResult.Rejected -> {
                            // Rejected means the cleaned input was empty or not a number, so there
                            // is nothing to send.
                            requireView().findViewById<Button>(R.id.continue_button).isEnabled = false
                        }
                        is ValidationResult.Validations -> {
                            // Both checks must pass. With limits 10..500 and a balance of 200,
                            // typing 300 is in range but over the balance, so the button stays
                            // disabled. The balance is read from the wallet's value at each
                            // keystroke, or 0.0 before it loads, so any positive amount is refused
                            // until then.
                            requireView().findViewById<Button>(R.id.continue_button).isEnabled =
                                result.isInRange && result.isValidBalance
                        }
                    }
                }
                .debounce(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    if (result is ValidationResult.Validations) {
                        // debounce emits on RxJava's computation scheduler, and observeOn moves
                        // results back to the main thread before views are touched here.
                        setAmountColor(requireView().findViewById(R.id.limits_text), result.isInRange)
                        if (!result.isValidBalance) {
                            // Shown once per debounced result, so it appears again after each
                            // pause while the amount still exceeds the balance.
                            showSnackbar(getString(R.string.insufficient_balance), "")
                        }
                    }
                }
                .addTo(disposables)
            // Added after the textChanges stream was set up; that stream validates the text run
            // through ThousandsSeparatorWatcher.cleanAmount.
            requireView().findViewById<EditText>(R.id.amount_input).addTextChangedListener(
                ThousandsSeparatorWatcher(
                    requireView().findViewById(
                        R.id.amount_input
                    )
                )
            )
        }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Bundles the amount, the title resource, the note text and the beneficiary into a
     * PaymentAction.Share for the PIN sheet. A selection is routed to handleSendResult, and
     * onDismissed opens the reset-PIN sheet. The confirmAmountPin property is set when the sheet
     * opens, not when the PIN succeeds.
     */
    private fun showConfirmPin(amount: Double, beneficiary: ShareBeneficiary) {
        val action =
            PaymentAction.Share(
                amount, R.string.share_confirm_title,
                requireView().findViewById<TextInputEditText>(R.id.note_input).text.toString(), beneficiary
            )
        val dialog =
            VirtualWalletConfirmPinBottomDialogFragment.newInstance(action)

        showDialog(dialog)
        dialog.setListener(object : WalletCallback {
            override fun onSelected(dialogData: DialogData) {
                handleSendResult(dialogData, beneficiary, amount)
            }

            override fun onDismissed() {
                showDialog(VirtualWalletResetPinBottomDialogFragment.create())
            }
        })
        (analyticsService.get() as CompositeAnalyticsProvider).setUserProperty(
            ShareAnalytics.confirmAmountPin(
                ShareTransferRequest(beneficiary, amount)
            )
        )
    }

    /**
     * Only a success records the shareSuccess property, and it goes through clearStackAndPush. A
     * warning goes through pushStack instead, and any other DialogData is ignored.
     */
    private fun handleSendResult(dialogData: DialogData, beneficiary: ShareBeneficiary, amount: Double) {
        when (dialogData) {
            is DialogData.MessageDialog.SuccessMessageDialog -> {
                (analyticsService.get() as CompositeAnalyticsProvider).setUserProperty(
                    ShareAnalytics.shareSuccess(
                        ShareTransferRequest(beneficiary, amount)
                    )
                )
                clearStackAndPush(ShareResultFragment.newInstance(dialogData as DialogData.MessageDialog))
            }
            is DialogData.MessageDialog.WarningMessageDialog -> {
                pushStack(ShareResultFragment.newInstance(dialogData as DialogData.MessageDialog))
            }
            else -> Unit
        }
    }

    /**
     * Records the beneficiary id, phone number and country code each time the view is created.
     */
    private fun logBeneficiarySelected(beneficiary: ShareBeneficiary) {
        (analyticsService.get() as CompositeAnalyticsProvider).setUserProperty(
            ShareAnalytics.addAmountScreen(
                beneficiary.id,
                beneficiary.phoneNumber,
                beneficiary.countryCode
            )
        )
    }

    /**
     * Bounds are inclusive. With limits 10..500 and a balance of 200: "10" gives Validations(true,
     * true), "150" gives (true, true), "300" gives (true, false) and "600" gives (false, false).
     * Empty text returns Rejected without parsing.
     */
    private fun validateAmount(amount: String, restrictions: ShareRestrictionsUI, availableBalance: Double): ValidationResult {
        if (amount.isEmpty()) {
            return ValidationResult.Rejected
        } else {
            // Parsed as a Double, the same way the click handler reads it; text that is not a number is Rejected.
            val amountInNumber = amount.toDoubleOrNull() ?: return ValidationResult.Rejected
            val isValidAmount =
                amountInNumber >= restrictions.minValue && amountInNumber <= restrictions.maxValue
            return ValidationResult.Validations(
                isValidAmount,
                amountInNumber <= availableBalance
            )
        }
    }


    /**
     * Checks the beneficiary argument again and starts loadLimits with its id before the observers
     * are attached. The restrictions value (country) then triggers setUpUI, and wallet values
     * refresh the balance view.
     */
    private fun setupViewModel() {
        walletViewModel =
            ViewModelProvider(this, viewModelFactory.get()).get(ShareAmountViewModel::class.java)
        with(walletViewModel) {
            if (arguments == null) {
                throw IOException("${this@ShareAmountFragment.javaClass.simpleName} needs a ${ShareBeneficiary::class.java.simpleName} to populate")
            }
            arguments?.let {
                val newWallet: ShareBeneficiary =
                    it.getParcelable("" + ShareBeneficiary::class.java.name)
                        ?: throw NullPointerException("null cannot be cast to non-null type com.gartara.domain.entity.share.ShareBeneficiary")
                loadLimits(newWallet.id)
            }

            observeNonNull(country, this@ShareAmountFragment::setUpUI)
            observeNonNull(wallet, this@ShareAmountFragment::onWalletLoaded)
            observeNonNull(progressLive, StartWithToastLauncher(this@ShareAmountFragment))
            observeNonNull(sessionExpiredLive, StartActivityLauncher(this@ShareAmountFragment))
            observeNonNull(houstonLive, StartActivityOnEvent(this@ShareAmountFragment))
        }
    }

    /**
     * setupViewsAndActions must not touch walletViewModel: it is a lateinit assigned only
     * afterwards in setupViewModel. A missing beneficiary already throws in the first call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewsAndActions()
        setupViewModel()
    }

    private fun setupViewsAndActions() {
        // Dialogs requested by the balance view are shown through this fragment's showDialog.
        requireView().findViewById<BalanceView>(R.id.balance_view).setCustomDialogHost(legacyBridgeManager, true) {
            showDialog(it)
        }
        requireView().findViewById<EditText>(R.id.amount_input).requestFocus()
        this.showKeyboard()

        // Throws if the arguments lack a beneficiary, so a misbuilt fragment fails before anything
        // is logged or bound.
        val shareBeneficiary = parseBeneficiary()
        logBeneficiarySelected(shareBeneficiary)
        requireView().findViewById<ImageView>(R.id.beneficiary_photo).bindUrl(
            shareBeneficiary.photoUrl,
            R.drawable.default_avatar,
            true
        )
        with(requireView().findViewById<TextView>(R.id.beneficiary_name_text)) {
            text = getString(R.string.share_to_beneficiary, shareBeneficiary.localAgendaName)
        }

        with(requireView().findViewById<TextView>(R.id.description_text)) {
            text = getString(R.string.share_amount_description)
        }
        with(requireView().findViewById<Toolbar>(R.id.toolbar)) {
            setNavigationOnClickListener { view ->
                onBackClicked(view)
            }
        }
        with(requireView().findViewById<Button>(R.id.continue_button)) {
            setThrottledClickListener {
                this@ShareAmountFragment.hideKeyboard()
                val amount: Double = ThousandsSeparatorWatcher.removeCommas(
                    requireView().findViewById<EditText>(R.id.amount_input).text.toString()
                ).toDouble()
                // The PIN sheet opens, and its confirmAmountPin property is set, before the
                // confirmAmount property below.
                showConfirmPin(amount, shareBeneficiary)

                (analyticsService.get() as CompositeAnalyticsProvider).setUserProperty(
                    ShareAnalytics.confirmAmount(
                        ShareTransferRequest(shareBeneficiary, amount)
                    )
                )

            }
        }
    }

    /**
     * Throws IOException when there is no arguments Bundle and NullPointerException when the
     * Bundle holds no beneficiary under the newInstance key.
     */
    private fun parseBeneficiary(): ShareBeneficiary {
        if (arguments == null) {
            throw IOException("${this.javaClass.simpleName} needs a ${ShareBeneficiary::class.java.simpleName} to populate")
        }
        arguments?.let {
            return it.getParcelable<Parcelable>("" + ShareBeneficiary::class.java.name)
                    as ShareBeneficiary? ?: throw NullPointerException("null cannot be cast to non-null type com.gartara.domain.entity.share.ShareBeneficiary")
        }

        throw IOException("${this.javaClass.simpleName} needs a ${ShareBeneficiary::class.java.simpleName} to populate")
    }
}
