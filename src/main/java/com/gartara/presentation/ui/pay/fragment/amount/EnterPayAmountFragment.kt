/*
 * Shared amount-entry screen for pay flows. It reads a Partner and a PayType from the fragment
 * arguments, builds an EnterPayAmountViewModel and reacts to its live data. Loaded limits drive
 * configureUI, which fills the limit labels and wires the amount field. Each text change is
 * checked against those limits, the wallet balance and the last published fees to enable the
 * continue button, and each change also asks the view model for fees. Subclasses supply the layout
 * and every view through the AmountScreen properties. onViewCreated must set partner and payType
 * before setupViewModel, because loadLimits and the later bindings read them.
 */
package com.gartara.presentation.ui.pay.fragment.amount

import app.account2.UserWallet
import app.R
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.formatAmount
import app.ui.helpers.hideKeyboard
import app.helpers.safeLet
import app.helpers.observeNonNull
import app.helpers.setThrottledClickListener
import app.helpers.setDrawableClickListener
import app.helpers.setGone
import app.helpers.show
import app.wallet.WalletLimits
import app.wallet10.WalletDependencies
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.ui2.ThousandsSeparatorWatcher
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.view.View
import com.jakewharton.rxbinding3.widget.textChanges
import com.gartara.domain.entity.pay.Partner
import com.gartara.domain.entity.pay.PayTransactionFees
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.pay.fragment.confirmation.PayConfirmationFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import pay.amount.AmountScreen
import pay.amount.EnterPayAmountViewModel
import pay.ui2.PayConfirmation
import pay.ui2.PayType
import pay.ui2.toUserType

abstract class EnterPayAmountFragment : BaseFragment(), AmountScreen {

    protected lateinit var viewModel: EnterPayAmountViewModel
    protected lateinit var partner: Partner
    protected lateinit var payType: PayType

    @Inject
    lateinit var legacyBridgeManager: WalletDependencies

    open fun configureUI(purchaseData: WalletLimits) {
        bindPurchaseData(purchaseData)
        bindAmountInput(purchaseData)
        amountInput.requestFocus()
    }

    protected open fun setupViewModel() {
        val vmFactory = viewModelFactory
        val provider = ViewModelProvider(this, vmFactory.get())
        val vm = provider.get(EnterPayAmountViewModel::class.java)
        vm.loadLimits(payType.toUserType())

        observeNonNull(vm.configuration, ::initBalance)

        observeNonNull(vm.payAmountLimits, ::configureUI)

        observeNonNull(vm.fees, ::showTransactionFees)

        // While loading, the optional extraView is hidden and balanceContainer is shown; once
        // loading ends they swap. Either may be null in a subclass and is then left alone.
        observeNonNull(vm.loadingLive) { isLoading ->
            if (isLoading) {
                if (extraView != null) extraView?.setGone()
                balanceContainer?.show()
            } else {
                if (extraView != null) extraView?.show()
                balanceContainer?.setGone()
            }
        }

        observeNonNull(vm.progressLive, StartWithToastLauncher(this))
        observeNonNull(vm.sessionExpiredLive, StartActivityLauncher(this))
        observeNonNull(vm.houstonLive, StartActivityOnEvent(this))
        viewModel = vm
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val errorMessage = "${javaClass.simpleName} needs a ${Partner::class.java.simpleName} to populate"
        // Missing arguments fail fast with IOException. The keys read here must match the ones
        // newInstance writes: the Partner class name, and the PayType class name followed by
        // PAY_TYPE.
        if (arguments == null) throw IOException(errorMessage)
        val argument = arguments?.getParcelable<Parcelable>("${Partner::class.java.name}") as Partner
        partner = argument

        val payTypeErrorMessage = "${javaClass.simpleName} needs a ${PayType::class.java.simpleName} to populate"
        val payTypeArgument = arguments?.getSerializable("${PayType::class.java.name}PAY_TYPE") ?: throw IOException(payTypeErrorMessage)
        payType = payTypeArgument as PayType

        setupViewModel()
    }

    private fun onNavigateBack(view: View) {
        onBackPressed()
    }

    private fun bindAmountInput(purchaseData: WalletLimits) {
        // Validation stream: each text value, with separators stripped, is turned into the
        // (inRange, affordable, countAvailable) triple from checkAmount and passed to
        // updateSubmitState.
        val disposable = amountInput
            .textChanges()
            .map { amountText ->
                updateHints(amountText)
                checkAmount(ThousandsSeparatorWatcher.removeCommas(amountText.toString()), purchaseData)
            }.skip(1)//first event happens when the view is first bound, thus we skip it
            .subscribe { (isInRange, isAffordable, isCountAvailable) ->
                updateSubmitState(isInRange, isAffordable, isCountAvailable)
            }
        disposable.addTo(disposables)

        // every edited amount requests the fees for it
        amountInput
            .textChanges()
            .skipInitialValue()
            .map { text -> ThousandsSeparatorWatcher.removeCommas(text.toString().trim()) }
            .doOnNext {
                // An amount that does not parse as a number, such as empty text, is sent as null,
                // and a decimal such as 12.5 is truncated to 12.
                viewModel.loadFees(amount = it.toDoubleOrNull()?.toInt(), paymentType = payType.getPaymentType())
            }
            .debounce(350L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
            .addTo(disposables)

        // Tapping the end drawable clears the field only while it has focus. The clear is posted
        // so it runs after the current touch handling.
        amountInput.setDrawableClickListener(onEndClick = {
            if (amountInput.hasFocus())
                amountInput.post {
                    amountInput.setText("")
                }
        })

        toolbar.setNavigationOnClickListener(::onNavigateBack)
        continueButton.setThrottledClickListener(action = {
            hideKeyboard()
            val amountText = amountInput.text.toString()
            val amount = ThousandsSeparatorWatcher.removeCommas(amountText).toDouble()
            safeLet(viewModel.payAmountLimits.value, viewModel.fees.value) { _, fees ->
                val input = PayConfirmation(
                    purchaseData = purchaseData,
                    transactionFees = fees,
                    amount = amount,
                    note = referenceInput?.text.toString()
                )
                pushStack(PayConfirmationFragment.create(partner, payType, input))
            }
        })

        // The separator watcher reformats what the user types, which is why both streams above
        // strip separators before parsing.
        amountInput.addTextChangedListener(ThousandsSeparatorWatcher(amountInput))
    }

    protected open fun bindPurchaseData(purchaseData: WalletLimits) {
        val min = purchaseData.minimumAmount.formatAmount()
        val max = purchaseData.maximumAmount.formatAmount()
        val maxLabelText = getString(R.string.amount_limits, min, max, purchaseData.wallet.currency)
        feeLabel.text = purchaseData.wallet.currency
        maxLabel.text = maxLabelText
        // TYPE_CLASS_NUMBER alone gives a digits-only keyboard, without the decimal flag.
        amountInput.inputType = InputType.TYPE_CLASS_NUMBER
    }

    open fun updateSubmitState(
        isInRange: Boolean,
        isAffordable: Boolean,
        isCountAvailable: Boolean
    ) {
        // Skipped when the fragment has no context. The limits label colour reflects only the
        // range check, while the button needs all three checks to pass.
        context?.run {
            val maxLabelColor = if (isInRange) {
                ContextCompat.getColor(this, R.color.amount_valid)
            } else {
                ContextCompat.getColor(this, R.color.amount_invalid)
            }
            maxLabel.setTextColor(maxLabelColor)
            continueButton.isEnabled = isAffordable && isInRange && isCountAvailable
        }
    }

    private fun updateHints(amountText: CharSequence) {
        // Hints are restored only for empty text; a non-empty value keeps whatever
        // showTransactionFees last wrote.
        if (amountText.isEmpty()) {
            minLabel?.text = getString(R.string.tax_hint)
            limitLabel?.text = getString(R.string.commission_hint)
        }
    }

    private fun checkAmount(
        amount: String,
        walletLimits: WalletLimits
    ): Triple<Boolean, Boolean, Boolean> {
        // Empty input counts as out of range and unaffordable, but it does not fail the volume
        // check. Example: an amount of 500 with limits 100..1000, balance 600, tax 20 and
        // commission 30 gives (true, true, true), since 550 <= 600. With a balance of 540,
        // affordability fails.
        if (amount.isEmpty()) return Triple(false, false, true)
        val amountDouble = amount.toDouble()
        val wallet = walletLimits.wallet
        val inRange = isInRange(amountDouble, walletLimits.minimumAmount, walletLimits.maximumAmount)
        // taxFee and commissionFee come from the fees the view model last published, falling back
        // to 0.0 before any have arrived.
        val affordable = isAffordable(amountDouble, wallet.balance, taxFee, commissionFee)
        val canTransact = isCountAvailable(walletLimits)
        return Triple(inRange, affordable, canTransact)
    }

    private fun initBalance(balance: UserWallet) {
        balanceView.setCustomDialogHost(legacyBridgeManager, true, ::showDialog)
        // A missing currency becomes an empty string, and missing balance values become 0.0.
        balanceView.setBalance(
            currencyCode = balance.currency ?: "",
            amount = balance.balance ?: 0.0,
            balance = balance.blockedWallet ?: 0.0
        )
    }

    /**
     * A null maximumVolume means there is no volume cap; otherwise any value of 0 or below blocks
     * the payment.
     */
    private fun isCountAvailable(walletLimits: WalletLimits): Boolean =
        walletLimits.maximumVolume?.let { it > 0 } ?: true

    private fun isInRange(amount: Double, minimum: Double, maximum: Double): Boolean =
        amount in minimum..maximum

    /**
     * A zero or negative balance is never affordable, even for a zero amount with no fees.
     */
    private fun isAffordable(amount: Double, balance: Double, tax: Double, fee: Double) =
        if (balance <= 0.0) false else (amount + tax + fee) <= balance

    private fun showTransactionFees(fees: PayTransactionFees) {
        val currency = currencyCode

        minLabel?.text = getString(R.string.tax_amount, currency, fees.tax.formatAmount())
        limitLabel?.text = getString(R.string.commission_amount, currency, fees.commission.formatAmount())
    }

    /**
     * Empty until limits have loaded.
     */
    private val currencyCode: String
        get() = viewModel.payAmountLimits.value?.wallet?.currency.orEmpty()

    private val commissionFee: Double
        get() = viewModel.fees.value?.commission ?: 0.0

    private val taxFee: Double
        get() = viewModel.fees.value?.tax ?: 0.0

    companion object {
        /**
         * Only AGENT_WITHDRAWAL and PAY_MERCHANT have screens; any other PayType throws
         * IllegalArgumentException.
         */
        fun create(partner: Partner, payType: PayType): BaseFragment = when (payType) {
            PayType.AGENT_WITHDRAWAL -> EnterWithdrawAmountFragment.newInstance(partner)
            PayType.PAY_MERCHANT -> EnterPayMerchantAmountFragment.newInstance(partner)
            else -> throw IllegalArgumentException()
        }
    }
}
