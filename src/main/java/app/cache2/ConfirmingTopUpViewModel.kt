/*
 * Drives a top-up confirmation screen that waits up to sixty seconds for a deposit result. At
 * construction it starts collecting status notifications from the wallet interactor and starts a
 * countdown timer. Each tick publishes a message, and when the countdown ends it asks the status
 * use case once for the stored top-up id. Notifications and that lookup both write into the same
 * status LiveData, so whichever arrives last is what observers see.
 */
package app.cache2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import resource.Resource
import app.account2.TransactionStatus as DepositStatus
import legacy.DepositStatusEvent
import app.deposit.usecases.GetTopUpStatusParams
import app.deposit.usecases.GetTopUpStatusUseCase
import app.ui2.SecondsCountdownTimer
import app.wallet10.WalletDependencies
import com.gartara.android_core_ui.presentation.BaseViewModel2
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.collect

class ConfirmingTopUpViewModel(
    private val legacyBridgeManager: WalletDependencies,
    private val getTopUpStatusUseCase: GetTopUpStatusUseCase
) :
    BaseViewModel2<ConfirmingTopUpViewModel.ViewState, ConfirmingTopUpViewModel.ViewAction>(ViewState.Initial) {

    sealed class ViewState : BaseViewModel2.State {
        object Initial : ViewState()
    }

    sealed class ViewAction : BaseViewModel2.Action

    private var topUpId: String? = null
    /**
     * 60 seconds converted to 60000 milliseconds; this is the full countdown length handed to
     * every timer.
     */
    private val timeoutMillis = TimeUnit.SECONDS.toMillis(60)

    // Each tick publishes a message; when the countdown ends the status is checked.
    private fun createTimer() = SecondsCountdownTimer(
        timeoutMillis,
        { mutableMessage.value = it },
        { checkStatus() }
    )
    /**
     * Reassigned by startTimer, so stopTimer cancels whichever timer was created last.
     */
    private var timer = createTimer()

    /**
     * Fed by both the notification stream and checkStatus.
     */
    private val mutableStatus = MutableLiveData<DepositStatusEvent>()
    val status: LiveData<DepositStatusEvent> = mutableStatus

    private val mutableMessage = MutableLiveData<String>()
    val message: LiveData<String> = mutableMessage


    /**
     * Collection and countdown start as soon as the view model is built, before setTopUpId can be
     * called.
     */
    init {
        getTopUpUpdates()
        startTimer()
    }

    /**
     * Runs only when the countdown finishes; if setTopUpId was never called, topUpId is null and
     * nothing is queried or published.
     */
    private fun checkStatus() {
        launch {
            topUpId?.run {
                getTopUpStatusUseCase(GetTopUpStatusParams(this)).collect {
                    when (it) {
                        is Resource.Failure -> {
                            it.throwable.printStackTrace()
                            handleFailure(it.throwable, it.message.orEmpty())
                            // Any failure is shown to observers as an expired deposit, after
                            // handleFailure has run.
                            mutableStatus.value = DepositStatusEvent(DepositStatus.EXPIRED, "")
                        }
                        is Resource.Success -> {
                            mutableStatus.value = it.data
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    private fun getTopUpUpdates() {
        launch {
            interactor().observeNotifications().collect {
                if (it != null) {
                    // postValue is used because the interactor's flow may emit off the main
                    // thread; null notifications are dropped.
                    mutableStatus.postValue(it)
                }
            }
        }
    }

    private fun startTimer() {
        timer = createTimer()
        // The timer was just created, so this check is against a fresh instance.
        if (!timer.isRunning) {
            timer.start()
        }
    }

    override fun onReduceState(
        currentState: ViewState,
        viewAction: ViewAction
    ): ViewState {
        // No actions are defined, so the state always stays Initial.
        return when (viewAction) {

            else -> currentState
        }
    }

    /**
     * Tells the interactor the top-up was notified, passing an ENABLED status event.
     */
    fun resetState() {
        launch {
            interactor().markTopUpNotified(
                DepositStatusEvent(
                    DepositStatus.ENABLED, ""
                )
            )
        }
    }

    fun stopTimer() {
        timer.cancel()
    }

    fun setTopUpId(topUpId: String) {
        this.topUpId = topUpId
    }


    private fun interactor() = legacyBridgeManager.interactor
}
