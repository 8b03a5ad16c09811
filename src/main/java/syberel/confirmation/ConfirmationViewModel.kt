/*
 * Drives a confirm-transfer-to-bank screen: each step posts a ViewAction, and onReduceState folds
 * it into an immutable ViewState. On creation it loads the open/business-hour status synchronously
 * and the user wallet in a job. The screen then calls loadTransferFees to fill in the fee and
 * confirmTransfer to check the balance and submit. Transfer and fee results arrive as Resource
 * flows; failures go to handleFailure, and only the transfer also records an outcome.
 */
package syberel.confirmation

import app.account2.UserWallet
import app.amount.AmountData
import app.wallet10.WalletDependencies
import telranex.BusinessHoursUseCase
import telranex.GetBankBalanceUseCase
import telranex.GetOpenStatusUseCase
import telranex.TransferToBankUseCase
import com.gartara.android_core_ui.presentation.BaseViewModel2
import resource.Resource
import kotlinx.coroutines.flow.collect

internal class ConfirmationViewModel(
    private val isBusinessHourUseCase: GetOpenStatusUseCase,
    private val getTransferFeesUseCase: GetBankBalanceUseCase,
    private val transferUseCase: TransferToBankUseCase,
    private val legacyBridgeManager: WalletDependencies,
    private val checkIfBusinessHourUseCase: BusinessHoursUseCase
) : BaseViewModel2<ConfirmationViewModel.ViewState, ConfirmationViewModel.ViewAction>(ConfirmationViewModel.ViewState()) {

    /**
     * Order matters here: the BusinessHourLoaded reducer rebuilds the state from defaults, so it
     * is dispatched before the wallet job is even started.
     */
    init {
        loadBusinessHour()
        loadUserWallet()
    }

    private fun loadBusinessHour() {
        // The open-status result is destructured into the open flag and an optional message
        // resource id.
        val (isBusinessHour, businessHourMessageId) = isBusinessHourUseCase(Unit)
        sendAction(ViewAction.BusinessHourLoaded(isBusinessHour, businessHourMessageId))
    }

    private fun loadUserWallet() {
        launchAndRegisterJob {
            // The wallet comes from the bridge's interactor inside a registered job, and it may be
            // null.
            val userWallet = legacyBridgeManager.interactor.getUserWallet()
            sendAction(ViewAction.UserWalletLoaded(userWallet))
        }
    }

    private fun makeTransaction(
        transferAmount: Double,
        bankId: Long,
        accountNumber: String?,
        accountName: String?,
        note: String
    ) {
        launchAndRegisterJob {
            transferUseCase(
                TransferToBankUseCase.Params(
                    amount = transferAmount, bankId = bankId, accountNumber = accountNumber,
                    accountName = accountName, note = note
                )
            ).collect {
                // Failure both reports the error and sets isSuccess to false; on Success the
                // business-hour flag is re-read for the success state; any other Resource state is
                // ignored.
                when (it) {
                    is Resource.Failure -> {
                        handleFailure(it.throwable)
                        sendAction(ViewAction.TransactionFailed)
                    }
                    is Resource.Success -> {
                        sendAction(ViewAction.TransactionSucceeded(checkIfBusinessHourUseCase(Unit)))
                    }
                    else -> Unit
                }
            }
        }
    }

    //region Public methods

    fun confirmTransfer(amountData: AmountData) {
        val transferAmount = amountData.amount

        with(amountData.account) {
            // The Elvis operator binds tighter than the comparison, so a missing wallet counts as
            // a balance of 0. For example, amount 100 plus fees 2.5 is 102.5, and against a
            // balance of 101 it is rejected. The fee is whatever was last loaded, or 0.0 if none
            // was.
            if (amountData.amount + currentState.fees > currentState.userWallet?.balance ?: 0.00){
                sendAction(ViewAction.InsufficientBalance)
            } else {
                // Every transfer made from this screen carries the fixed note "to_bank".
                makeTransaction(transferAmount, bank.bankId, accountNumber, accountName, "to_bank")
            }
        }
    }

    fun loadTransferFees(amount: Double) {
        launchAndRegisterJob {
            getTransferFeesUseCase(GetBankBalanceUseCase.Params(amount = amount)).collect {
                when (it) {
                    is Resource.Failure -> handleFailure(it.throwable, it.message.orEmpty())
                    is Resource.Success -> sendAction(ViewAction.TransferFeesLoaded(it.data))
                    else -> Unit
                }
            }
        }
    }

    //endregion

    //region States & Actions

    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState {
        return when (viewAction) {
            is ViewAction.BusinessHourLoaded -> {
                // Unlike the other branches, this one does not copy currentState, so the fees,
                // wallet and outcome fields go back to their defaults.
                ViewState(isBusinessHour = viewAction.isBusinessHour,
                    businessHourMessageId = viewAction.businessHourMessageId)
            }

            is ViewAction.TransferFeesLoaded -> {
                currentState.copy(fees = viewAction.fees)
            }

            is ViewAction.TransactionSucceeded -> {
                currentState.copy(isBusinessHour = viewAction.isBusinessHour, isSuccess = true)
            }

            is ViewAction.TransactionFailed -> {
                currentState.copy(isSuccess = false)
            }

            is ViewAction.UserWalletLoaded -> {
                currentState.copy(userWallet = viewAction.userWallet)
            }

            is ViewAction.InsufficientBalance -> {
                currentState.copy(insufficientBalance = true)
            }
        }
    }

    /**
     * isSuccess stays null until a transfer finishes; it is true or false afterwards.
     * insufficientBalance is only ever set to true by the reducer.
     */
    internal data class ViewState(
        val isBusinessHour: Boolean = false,
        val businessHourMessageId: Int? = null,
        val fees: Double = 0.0,
        val isSuccess: Boolean? = null,
        val userWallet: UserWallet? = null,
        val insufficientBalance : Boolean = false
    ) : BaseViewModel2.State

    internal sealed class ViewAction : BaseViewModel2.Action {
        data class BusinessHourLoaded(val isBusinessHour: Boolean, val businessHourMessageId: Int?) : ViewAction()
        data class TransferFeesLoaded(val fees: Double) : ViewAction()
        data class TransactionSucceeded(val isBusinessHour: Boolean) : ViewAction()
        data class UserWalletLoaded(val userWallet: UserWallet?) : ViewAction()
        object TransactionFailed : ViewAction()
        object InsufficientBalance : ViewAction()
    }
    //endregion
}
