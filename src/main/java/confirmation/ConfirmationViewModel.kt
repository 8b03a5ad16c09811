/*
 * Runs a payment confirmation screen. It loads the wallet when created, fetches fees on request,
 * and before sending money checks amount plus fees against the balance. Each async result becomes
 * a ViewAction through sendAction, and onReduceState turns that action into the matching
 * ViewState. A transaction is made only after a fresh wallet fetch succeeds and the balance covers
 * the total.
 */
package confirmation

import app.account2.UserWallet
import app.usecase.GetTransferFeesUseCase
import app.usecase.GetWalletInfoUseCase
import app.usecase.MakeTransactionUseCase
import app.wallet7.Amount
import app.wallet7.Recipient
import com.gartara.android_core_ui.presentation.BaseViewModel2
import kotlinx.coroutines.flow.collect
import resource.onFailure
import resource.onSuccess

class ConfirmationViewModel(
    private val getUserWalletUseCase: GetWalletInfoUseCase,
    private val getTransactionFeesUseCase: GetTransferFeesUseCase,
    private val makeTransactionUseCase: MakeTransactionUseCase
) :
    BaseViewModel2<ConfirmationViewModel.ViewState, ConfirmationViewModel.ViewAction>(ViewState.InitialState) {

    /**
     * The wallet fetch starts as soon as the view model is constructed. Calling loadInitialData
     * later starts another fetch.
     */
    init {
        loadInitialData()
    }

    fun loadInitialData() {
        loadUserWallet()
    }

    private fun loadUserWallet() {
        launchAndRegisterJob {
            getUserWalletUseCase.invoke(Unit).collect {

                it.onSuccess { wallet -> sendAction(ViewAction.UserWalletAction(wallet)) }
                // handleFailure receives a retry lambda that reruns this same load. No ViewAction
                // is sent on failure here.
                it.onFailure { throwable, errors -> handleFailure(throwable) { loadUserWallet() } }

            }
        }
    }

    /**
     * This is only reached from checkBalanceAndMakeTransaction after the balance check passes.
     * Unlike the loaders, a failure here gives no retry and just reports TransactionFailedAction.
     */
    private fun makeTransaction(amount: Amount, recipient: Recipient) = launchAndRegisterJob {
        val transactionParams = MakeTransactionUseCase.Params(amount.value, recipient)
        makeTransactionUseCase.invoke(transactionParams).collect {
            it.onSuccess { sendAction(ViewAction.TransactionCompletedAction) }
            it.onFailure { throwable, error -> sendAction(ViewAction.TransactionFailedAction) }
        }
    }

    fun checkBalanceAndMakeTransaction(amount: Amount, fees: Double, recipient: Recipient) =
        launchAndRegisterJob {
            // The wallet is fetched again rather than reusing the one loaded at start, so the
            // check uses the current balance. The fees come from the caller and are not fetched
            // again.
            getUserWalletUseCase.invoke(Unit).collect {
                // A failed wallet fetch is reported as a failed transaction, and the
                // transaction is not made.
                it.onFailure { throwable, errors -> sendAction(ViewAction.TransactionFailedAction) }
                it.onSuccess { wallet ->
                    // A missing balance counts as zero
                    val transactionTotal = amount.value + fees
                    // For example, amount 100.0 plus fees 2.5 gives 102.5. A balance of exactly
                    // 102.5 passes because the test is inclusive, while 102.4 leads to
                    // InsufficientBalanceAction.
                    if (transactionTotal <= (wallet.balance ?: 0.0))
                        // This launches a separate job, so the outer collect does not wait for the
                        // transaction to finish.
                        makeTransaction(amount, recipient)
                    else sendAction(ViewAction.InsufficientBalanceAction)
                }
            }
        }

    fun getTransactionFees(amount: Double) {
        launchAndRegisterJob {
            getTransactionFeesUseCase.invoke(GetTransferFeesUseCase.Params(amount)).collect {
                it.onSuccess { sendAction(ViewAction.TransactionFeesAction(it)) }
                // The retry lambda repeats the fee request with the same amount.
                it.onFailure { throwable, errors -> handleFailure(throwable) { getTransactionFees(amount) } }
            }
        }
    }


    /**
     * currentState is ignored, so each action fully replaces the previous state. For example,
     * loaded fees replace the loaded wallet state.
     */
    override fun onReduceState(currentState: ViewState, viewAction: ViewAction) = when (viewAction) {
        is ViewAction.UserWalletAction -> ViewState.UserWalletLoaded(viewAction.userWallet)
        is ViewAction.TransactionFeesAction -> ViewState.TransactionFeesLoaded(viewAction.fees)
        ViewAction.InsufficientBalanceAction -> ViewState.InsufficientBalanceState
        ViewAction.TransactionFailedAction -> ViewState.TransactionFailedState
        ViewAction.TransactionCompletedAction -> ViewState.TransactionCompletedState
    }

    sealed class ViewState : BaseViewModel2.State {
        object InitialState : ViewState()
        data class UserWalletLoaded(val userWallet: UserWallet?) : ViewState()
        data class TransactionFeesLoaded(val fees: Double) : ViewState()
        object InsufficientBalanceState : ViewState()
        object TransactionFailedState : ViewState()
        object TransactionCompletedState : ViewState()
    }

    sealed class ViewAction : BaseViewModel2.Action {
        data class UserWalletAction(val userWallet: UserWallet?) : ViewAction()
        data class TransactionFeesAction(val fees: Double) : ViewAction()
        object InsufficientBalanceAction : ViewAction()
        object TransactionFailedAction : ViewAction()
        object TransactionCompletedAction : ViewAction()
    }
}
