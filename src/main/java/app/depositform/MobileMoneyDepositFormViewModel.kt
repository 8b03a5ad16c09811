/*
 * Backs a mobile-money deposit form by turning use-case flows into LiveData and reduced view
 * states. On creation it collects the cached configuration into phoneInfo, and each successful
 * emission starts a load of recently used numbers, which leaves out the user's own phone. Fee
 * lookups go through sendAction into onReduceState, while OTP results and top-up status are pushed
 * straight into their LiveData. The validation helpers read the latest phoneInfo and providers
 * values, so their answers depend on those loads having emitted first.
 */
package app.depositform

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.deposit.usecases.GetConfigurationUseCase
import app.deposit.usecases.GetFeesUseCase
import app.deposit.usecases.GetLastUsedNumbersUseCase
import app.deposit.usecases.GetTopUpInfoUseCase
import app.deposit.usecases.RequestOTPVerificationParams
import app.deposit.usecases.RequestOTPVerificationUseCase
import app.mobilemoney.MobileMoneyDepositConfig
import app.mobilemoney.PhoneDisabledProvider
import app.providers.DisabledProviders
import app.ui2.Country2
import app.wallet10.WalletDependencies
import com.gartara.android_core_ui.presentation.BaseViewModel2
import deposit.model.RecentlyUsedNumberDataHolder
import resource.Resource
import legacy.DepositStatusEvent
import app.account2.TransactionStatus
import topup.api.model.otpErrorCode
import kotlinx.coroutines.flow.collect

internal class MobileMoneyDepositFormViewModel(
    private val getCachedConfigurationUseCase: GetConfigurationUseCase,
    private val getLastUsedNumbersUseCase: GetLastUsedNumbersUseCase,
    private val getFeesUseCase: GetFeesUseCase,
    private val requestOTPVerificationUseCase: RequestOTPVerificationUseCase,
    private val legacyBridgeManager: WalletDependencies,
    private val getPendingTopUpStatusUseCase: GetTopUpInfoUseCase,
    private val melteFenProviders: DisabledProviders,
) :
    BaseViewModel2<MobileMoneyDepositFormViewModel.ViewState, MobileMoneyDepositFormViewModel.ViewAction>(ViewState.IdleState) {

    var enabled: Boolean = false


    /**
     * Stays null until fetchFees succeeds, so getFees reports 0.0 before then.
     */
    private var fees: Double? = null

    private val mutableTopUpStatus = MutableLiveData<DepositStatusEvent>()
    val topUpStatus: LiveData<DepositStatusEvent> = mutableTopUpStatus

    private val mutablePhoneInfo = MutableLiveData<MobileMoneyDepositConfig>()
    val phoneInfo: LiveData<MobileMoneyDepositConfig> = mutablePhoneInfo

    private val mutableProviders = MutableLiveData<List<RecentlyUsedNumberDataHolder>>()
    val providers: LiveData<List<RecentlyUsedNumberDataHolder>> = mutableProviders

    private val mutableStatusCode = MutableLiveData<Int>()
    val statusCode: LiveData<Int> = mutableStatusCode

    /**
     * Compares against the holders' phoneNumber field, which has no country code. Returns false
     * while the list has not loaded yet.
     */
    private fun isNumberInLastUsed(number: String): Boolean {
        return providers.value
            ?.any { it.phoneNumber == number }
            ?: false
    }

    /**
     * True when the number is the user's own phone or is already in the recent list. For example,
     * phone "+254712345678" with code "+254" is compared as "712345678".
     */
    fun isNumberDisabled(number: String, countryISOCode: String): Boolean {
        val callingCodePhoneNumber = number

        return matchesCurrentPhone(callingCodePhoneNumber, countryISOCode) ||
                isNumberInLastUsed(callingCodePhoneNumber)
    }

    private fun matchesCurrentPhone(
        number: String,
        countryCode: String,
    ): Boolean {
        // removePrefix leaves the phone unchanged when the prefix is absent. A null phoneInfo
        // gives null, which never equals the number.
        val solelyNumber = phoneInfo.value?.phoneNumber?.removePrefix(countryCode)
        return solelyNumber == number
    }


    init {
        loadCachedConfig()
    }

    private fun loadCachedConfig() {
        launchAndRegisterJob {
            // Every successful emission replaces phoneInfo before reloading recent numbers, so the
            // filter there sees the new phone.
            getCachedConfigurationUseCase.invoke(Unit).collect {
                if (it is Resource.Success) {
                    mutablePhoneInfo.value = it.data
                    loadLastUsedNumbers()
                }
                if (it is Resource.Failure) {
                    val exception = it.error
                    // The retry block restarts the whole configuration load, including the later
                    // recent-numbers load.
                    handleFailure(exception) {
                        loadCachedConfig()
                    }
                }
            }
        }
    }

    private fun loadLastUsedNumbers() {
        launch {
            getLastUsedNumbersUseCase.invoke(Unit).collect {
                if (it is Resource.Success) {
                    // The entry is rebuilt as "+" + countryCode + phoneNumber, so "254" and
                    // "712345678" give "+254712345678" and are dropped if that is the user's
                    // phone. With no phoneInfo, null never equals the string and every entry is
                    // kept.
                    val list = it.data.toList().filter { it ->
                        (phoneInfo.value)?.phoneNumber != "+" + it.countryCode + it.phoneNumber
                    }
                    mutableProviders.value = list
                }
                if (it is Resource.Failure) {
                    val error = it.error
                    // A failure is only logged, so providers keeps whatever list it held before.
                    Log.i(this@MobileMoneyDepositFormViewModel.javaClass.simpleName, "Error: " + error.message)
                    error.printStackTrace()

                }
            }
        }
    }


    fun observeTopUpStatus() {
        launchAndRegisterJob {

            getPendingTopUpStatusUseCase.invoke(Unit).collect {
                if (it is Resource.Success) {
                    // A pending top-up posts a PENDING event with an empty message. Otherwise the
                    // bridge is told the top-up was notified, and topUpStatus is not updated in
                    // that branch.
                    if (it.data.isPending) {
                        mutableTopUpStatus.value =
                            DepositStatusEvent(TransactionStatus.PENDING, "")
                    } else enableTopUpStatus()
                }

                if (it is Resource.Failure) {
                    val exception = it.error
                    val message = it.message
                    exception.printStackTrace()
                    // A missing message is passed to handleFailure as an empty string.
                    handleFailure(exception, message.orEmpty())
                }
            }
        }
    }

    /**
     * This is a suspend function because it is called from inside the flow collection in
     * observeTopUpStatus.
     */
    suspend fun enableTopUpStatus() {
        legacyBridgeManager.interactor.markTopUpNotified(
            DepositStatusEvent(TransactionStatus.ENABLED)
        )
    }

    /**
     * Returns the first provider whose pattern matches the entire number, because Regex.matches
     * needs a full match. Providers without a pattern are skipped, and the result is null when
     * none match.
     */
    fun findDisabledProvider(fullPhoneNumber: String): PhoneDisabledProvider? {
        melteFenProviders.disabledProviders.forEach {
            if (it.regex?.toRegex()?.matches(fullPhoneNumber) == true) {
                return it
            }
        }
        return null
    }

    sealed class ViewState : BaseViewModel2.State {
        object IdleState : ViewState()
        data class OnLoadedFeesState(val fees: Double) : ViewState()
    }

    sealed class ViewAction : BaseViewModel2.Action {
        data class OnLoadedFees(val fees: Double) : ViewAction()
        object ConfirmAction : ViewAction()
    }

    /**
     * The new state depends only on the action; currentState is ignored.
     */
    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState {
        return when (viewAction) {
            is ViewAction.OnLoadedFees -> ViewState.OnLoadedFeesState(viewAction.fees)
            is ViewAction.ConfirmAction -> ViewState.IdleState
        }
    }


    fun requestOtpCode(countryCode: String, phoneNumber: String) {
        launchAndRegisterJob {
            requestOTPVerificationUseCase(
                RequestOTPVerificationParams(
                    countryCode = countryCode,
                    phoneNumber = phoneNumber,
                ),
            )
                .collect {
                    if (it is Resource.Failure) {
                        // A failure with no message, a message that is not valid JSON, or an
                        // error body with no code is reported as 500.
                        mutableStatusCode.value = otpErrorCode(it.message) ?: 500
                    } else if (it is Resource.Success) {
                        val otpVerificationResponse = it.data
                        // Every success is reported as 200, whatever the response body holds.
                        mutableStatusCode.value = 200
                    }
                }
        }
    }

    fun onConfirmClicked() {
        sendAction(ViewAction.ConfirmAction)
    }

    // Only Kenyan numbers are checked against the M-Pesa pattern; a missing pattern fails the check.
    fun isPhoneNumberValid(countryCode: String, phoneNumber: String): Boolean {
        val isKenyanNumberInvalid = Country2.KENYA.matchesCode(countryCode)
                && phoneInfo.value?.mpesaRegex?.matches(phoneNumber) != true
        return !isKenyanNumberInvalid
    }

    fun getFees(): Double {
        return fees ?: 0.0
    }

    fun updateSelectedNumber(selectedNumber: String) {
        // apply changes the existing holders in place, and assigning the list afterwards notifies
        // observers. A null list becomes an empty one.
        val updatedList = mutableProviders.value?.map {
            it.apply { isSelected = it.phoneNumber == selectedNumber }
        }.orEmpty()

        mutableProviders.value = updatedList
    }

    fun fetchFees(amount: Double) {
        launchAndRegisterJob {
            getFeesUseCase.invoke(Unit).collect {
                if (it is Resource.Success) {
                    // topUpCommission is read as a percentage of the amount: a commission of 300
                    // on an amount of 10 gives 30.
                    fees = (it.data.topUpCommission.div(100)).times(amount)
                    // The state first goes back to Idle and then to OnLoadedFeesState, so loading
                    // the same fee twice still causes two state changes rather than repeating an
                    // equal state.
                    sendAction(ViewAction.ConfirmAction)
                    sendAction(ViewAction.OnLoadedFees(fees ?: 0.00))
                } else if (it is Resource.Failure) {
                    val exception = it.error
                    // The retry fetches again with the same amount.
                    handleFailure(exception) {
                        fetchFees(amount)
                    }
                }
            }
        }

    }

}
