/*
 * Runs the payment confirmation screen: each ViewAction passed to sendAction is turned into a new
 * ViewState copy by onReduceState. On creation it starts watching the wallet balance and then asks
 * for a fetch. initializeInvoice stores the invoice and loads the cashback percentage. purchase
 * reads the invoice from the current state, so initializeInvoice must run first. Each purchase
 * result is reported to the app communication channel and stored as a payment status event.
 */
package com.gartara.buydata.presentation.confirmation

import com.gartara.android_core_ui.presentation.BaseViewModel2
import com.gartara.buydata.domain.usecase.GetCashbackPercentageUseCase
import com.gartara.buydata.domain.usecase.ObserveWalletBalanceUseCase
import com.gartara.buydata.domain.usecase.PurchaseUseCase
import com.gartara.buydata_api.BuyDataAppCommunicationChannel
import com.gartara.buydata_api.domain.Invoice
import phone.validation.Event
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import resource.Resource
import app.helpers.safeLet

class PaymentConfirmationViewModel(
    private val getWalletBalanceUseCase: ObserveWalletBalanceUseCase,
    private val purchaseUseCase: PurchaseUseCase,
    private val getCashbackPercentageUseCase: GetCashbackPercentageUseCase,
    private val appCommunicationChannel: BuyDataAppCommunicationChannel
) : BaseViewModel2<PaymentConfirmationViewModel.ViewState, PaymentConfirmationViewModel.ViewAction>(ViewState()) {

    /**
     * Each branch copies only the fields its action carries, so wallet, cashback and payment data
     * can arrive in any order without overwriting one another.
     */
    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState =
        when (viewAction) {
            is ViewAction.Initialized -> currentState.copy(invoice = viewAction.invoice)
            is ViewAction.WalletBalanceUpdated -> {
                currentState.copy(
                    walletBalance = viewAction.walletBalance,
                    walletCurrency = viewAction.walletCurrency,
                    walletBlockedBalance = viewAction.walletBlockedBalance
                )
            }
            ViewAction.PaymentFailed -> {
                currentState.copy(
                    paymentStatus = Event(PaymentStatusUI.FAILED)
                )
            }
            ViewAction.PaymentSuccessful -> {
                currentState.copy(
                    paymentStatus = Event(PaymentStatusUI.SUCCEED)
                )
            }
            is ViewAction.CashbackPercentageUpdated -> {
                currentState.copy(cashbackPercentage = viewAction.cashbackPercentage)
            }
        }

    /**
     * Collection of the balance flow is launched first, and invoke(Unit) then requests a fetch;
     * new balances reach the state only through this collector, not through invoke's return value.
     */
    init {
        launch {
            getWalletBalanceUseCase.observe().collect {
                // The blocked amount falls back to 0.0 when absent, while balance and currency go
                // through safeLet together.
                safeLet(it.balance, it.currency) { balance, currency ->
                    sendAction(
                        ViewAction.WalletBalanceUpdated(
                            walletBalance = balance,
                            walletCurrency = currency,
                            walletBlockedBalance = it.blockedWallet ?: 0.0
                        )
                    )
                }
            }
        }
        getWalletBalanceUseCase.invoke(Unit)
    }

    private fun getCashbackPercentage() {
        launch {
            // short pause before requesting the cashback percentage
            delay(700)
            // The use case result is narrowed to Float for the state, for example 2.5 becomes
            // 2.5f.
            sendAction(
                ViewAction.CashbackPercentageUpdated(
                    cashbackPercentage = getCashbackPercentageUseCase.invokeStateless(Unit).toFloat()
                )
            )
        }
    }

    fun initializeInvoice(invoice: Invoice) {
        sendAction(ViewAction.Initialized(invoice))
        getCashbackPercentage()
    }

    fun purchase() {
        launchAndRegisterJob {
            // With no invoice in state the block is skipped, so no purchase starts and
            // paymentStatus stays unchanged.
            currentState.invoice?.let { invoice ->
                purchaseUseCase.invoke(
                    PurchaseUseCase.Parameters(invoice)
                ).collect { event ->
                    if (event is Resource.Success) {
                        // The channel is notified before the state changes, so the app hears the
                        // outcome even if the screen never renders the event.
                        appCommunicationChannel.notifyPurchaseSuccess()
                        sendAction(ViewAction.PaymentSuccessful)
                    } else if (event is Resource.Failure) {
                        appCommunicationChannel.notifyPurchaseFailure()
                        sendAction(ViewAction.PaymentFailed)
                    } else {
                        (event is Resource.Loading)
                    }
                }
            }
        }
    }

    /**
     * Defaults describe a screen before any data arrives: zero balances, empty currency, zero
     * cashback and no payment status until a purchase completes.
     */
    data class ViewState(
        val invoice: Invoice? = null,
        val walletBalance: Double = 0.0,
        val walletCurrency: String? = "",
        val paymentStatus: Event<PaymentStatusUI>? = null,
        val cashbackPercentage: Float = 0f,
        val walletBlockedBalance: Double = 0.0
    ) : BaseViewModel2.State

    sealed class ViewAction : BaseViewModel2.Action {
        /**
         * The invoice is nullable, so Initialized(null) clears any stored invoice and purchase
         * then does nothing.
         */
        data class Initialized(val invoice: Invoice?) : ViewAction()
        data class WalletBalanceUpdated(
            val walletBalance: Double,
            val walletCurrency: String?,
            val walletBlockedBalance: Double
        ) : ViewAction()
        data class CashbackPercentageUpdated(
            val cashbackPercentage: Float
        ) : ViewAction()

        object PaymentSuccessful : ViewAction()
        object PaymentFailed : ViewAction()
    }
}
