/*
 * Runs an airtime purchase screen. On creation it starts loading the saved phone, the suggestions
 * and the wallet data. A purchase starts at findProvider, which resolves a provider for the phone.
 * checkAndBuyAirtime then runs a transaction check, and only when that check succeeds does
 * buyAirtime optionally save the phone and make the purchase. Each stage reports through
 * ViewAction values, and onReduceState folds each one into a copied ViewState, while provider and
 * busy live outside that state in plain mutable fields.
 */
package airtime.presentation.amount

import airtime.usecase.BuyAirtimeUseCase
import airtime.usecase.CheckAirtimeTransactionUseCase
import airtime.usecase.SavePhoneNumberUseCase
import app.airtime.usecase.MatchPhoneWithProviderUseCase
import app.di.factories2.GetDefaultWalletUseCase
import app.di.factories2.GetSavedPhoneAndCountryIsoUseCase
import app.di.factories2.GetSuggestionsUseCase
import meltefen.MelteFenProviders as DisabledPhoneProviders
import com.gartara.android_core_ui.presentation.BaseViewModel2 as BaseViewModel
import app.phone.PhoneDisabledProvider
import resource.Resource
import validation.AmountValidation
import model.Suggestion
import kotlinx.coroutines.flow.collect

class AmountViewModel(
    private val suggestionsUseCase: GetSuggestionsUseCase,
    private val defaultWalletUseCase: GetDefaultWalletUseCase,
    private val savedPhoneUseCase: GetSavedPhoneAndCountryIsoUseCase,
    private val buyAirtimeUseCase: BuyAirtimeUseCase,
    private val savePhoneNumberUseCase: SavePhoneNumberUseCase,
    private val checkAirtimeTransactionUseCase: CheckAirtimeTransactionUseCase,
    private val matchPhoneWithProviderUseCase: MatchPhoneWithProviderUseCase,
    private val melteFenProviders: DisabledPhoneProviders
) : BaseViewModel<AmountViewModel.ViewState, AmountViewModel.ViewAction>(ViewState()) {

    /**
     * Null until matchProvider first finds a match; nothing in this class sets it back to null.
     */
    private var provider: PhoneDisabledProvider? = null

    /**
     * Written and read only through setBusy and isBusy; no flow in this class changes it on its
     * own.
     */
    private var busy: Boolean = false

    /**
     * Each load is launched separately, so their results can arrive in any order; each one updates
     * different ViewState fields, so the order does not matter for the final state.
     */
    init {
        loadSavedPhoneAndCountryCode()
        loadSuggestions()
        loadWalletInfo()
    }

    fun setBusy(busy: Boolean) {
        this.busy = busy
    }

    fun isBusy(): Boolean = busy

    fun getProvider(): PhoneDisabledProvider? = provider

    /**
     * Stays 0.0 until a WalletInfoLoaded action has been reduced into the state.
     */
    private fun getCurrentBalance(): Double = currentState.balance

    // Remembers the first disabled provider whose pattern matches the number; keeps the previous one otherwise.
    fun matchProvider(fullPhoneNumber: String): PhoneDisabledProvider? {
        // A null regex becomes an empty pattern, which matches only an empty number. matches needs
        // the whole string to fit, not a substring: a pattern "2567.*" matches "256712345678" but
        // not "+256712345678". The patterns are compiled again on every call.
        val match = melteFenProviders.getDisabledProviders()
            .firstOrNull {
                it.regex.orEmpty().toRegex().matches(fullPhoneNumber)
            }
        if (match != null) provider = match

        return match
    }

    fun findProvider(
        countryISOCode: String,
        phone: String,
        amount: Double,
        shouldSavePhone: Boolean
    ) {
        // A Success hands the provider string in result.data on to checkAndBuyAirtime, and a
        // Failure goes to handleFailure; any other result, such as Loading, is ignored at this
        // stage.
        launchAndRegisterJob {
            matchPhoneWithProviderUseCase(MatchPhoneWithProviderUseCase.Params(phone))
                .collect { result ->
                    if (result is Resource.Success)
                        checkAndBuyAirtime(
                            countryISOCode,
                            phone,
                            amount,
                            shouldSavePhone,
                            result.data
                        )
                    if (result is Resource.Failure) {
                        handleFailure(result.error)
                    }
                }
        }
    }

    /**
     * Reads the balance from currentState, which is never null, so the validation always gets a
     * number, 0.0 before the wallet loads.
     */
    fun buildAmountValidation(amount: Double): AmountValidation =
        AmountValidation(currentState.phone, getCurrentBalance(), amount)

    /**
     * Unlike buildAmountValidation, the balance comes through state.value?, so it can be null, and
     * the amount defaults to null when the caller omits it.
     */
    fun buildValidation(amount: Double? = null): AmountValidation =
        AmountValidation(
            currentState.phone,
            state.value?.balance,
            amount
        )

    fun onPhoneNumberChanged(phone: String) {
        sendAction(ViewAction.PhoneChanged(phone))
    }

    /**
     * Called only after the transaction check has succeeded; provider is the string resolved in
     * findProvider.
     */
    private fun buyAirtime(
        countryISOCode: String,
        phone: String,
        amount: Double,
        shouldSavePhone: Boolean,
        provider: String
    ) {

        launch {

            if (shouldSavePhone)
                // The save flow is collected to completion before the purchase starts, and its
                // emissions are discarded, so a Failure result from saving does not stop the
                // purchase.
                savePhoneNumberUseCase(SavePhoneNumberUseCase.Params(countryISOCode, phone)).collect { }

            buyAirtimeUseCase(BuyAirtimeUseCase.Params(phone, amount, provider))
                .collect { result ->
                    if (result is Resource.Success)
                        sendAction(ViewAction.BuySucceeded(amount))
                    // Loading maps to BuyStarted, which sets the loading flag and clears both
                    // error fields.
                    if (result is Resource.Loading)
                        sendAction(ViewAction.BuyStarted)
                    if (result is Resource.Failure)
                        sendAction(ViewAction.BuyFailed(result.error))
                }
        }
    }

    private fun checkAndBuyAirtime(
        countryISOCode: String,
        phone: String,
        amount: Double,
        shouldSavePhone: Boolean,
        provider: String
    ) {
        launchAndRegisterJob {
            // Only a Success leads on to the purchase. A Failure sets validationError and leaves
            // the purchase flags untouched.
            checkAirtimeTransactionUseCase(CheckAirtimeTransactionUseCase.Params(phone, amount)).collect { result ->
                if (result is Resource.Success)
                    buyAirtime(countryISOCode, phone, amount, shouldSavePhone, provider)
                if (result is Resource.Failure)
                    sendAction(ViewAction.ValidationFailed(result.error))
            }
        }
    }

    private fun loadSavedPhoneAndCountryCode() {
        launchAndRegisterJob {
            // Only a Success is used; on any other result savedPhone stays null.
            savedPhoneUseCase(Unit)
                .collect { result ->
                    if (result is Resource.Success) {
                        sendAction(
                            ViewAction.SavedPhoneLoaded(
                                result.data
                            )
                        )
                    }
                }
        }
    }

    private fun loadSuggestions() {
        launchAndRegisterJob {
            suggestionsUseCase(Unit).collect { result ->
                if (result is Resource.Failure)
                    handleFailure(result.error)
                else if (result is Resource.Success)
                    sendAction(ViewAction.SuggestionsLoaded(result.data))
            }
        }
    }

    private fun loadWalletInfo() {
        launch {
            defaultWalletUseCase(Unit).collect {

                if (it is Resource.Failure)
                    handleFailure(it.error)
                else if (it is Resource.Success) {
                    // Null wallet fields fall back to defaults. For example, a null balance with
                    // blockedWallet 5.0 gives balance 0.0 and blockedBalance 5.0, and a null
                    // currency becomes an empty string.
                    sendAction(
                        ViewAction.WalletInfoLoaded(
                            it.data.balance ?: 0.0,
                            it.data.currency ?: "",
                            it.data.blockedWallet ?: 0.0
                        )
                    )
                }
            }
        }
    }

    /**
     * Builds each new state by copying the current one and changing only the listed fields. The
     * when is exhaustive over the sealed ViewAction, so adding an action requires adding a branch
     * here.
     */
    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState =
        when (viewAction) {
            is ViewAction.SuggestionsLoaded -> {
                currentState.copy(suggestions = viewAction.suggestions)
            }
            is ViewAction.WalletInfoLoaded -> {
                currentState.copy(
                    balance = viewAction.balance,
                    currency = viewAction.currency,
                    blockedBalance = viewAction.blockedBalance
                )
            }
            is ViewAction.SavedPhoneLoaded -> {
                currentState.copy(savedPhone = viewAction.phoneAndCountryCode)
            }
            is ViewAction.PhoneChanged -> {
                currentState.copy(phone = viewAction.phone)
            }
            is ViewAction.BuySucceeded -> {
                // Records the bought amount and clears the loading flag, the error flag and both
                // error fields together.
                currentState.copy(
                    amount = viewAction.amount,
                    isAirtimeBuyLoading = false,
                    isAirtimeBuySuccess = true,
                    isAirtimeBuyError = false,
                    error = null,
                    validationError = null
                )
            }
            // isAirtimeBuySuccess and isAirtimeBuyError are not reset here, so a flag left from an
            // earlier purchase stays true while the new one loads.
            ViewAction.BuyStarted -> {
                currentState.copy(
                    isAirtimeBuyLoading = true,
                    error = null,
                    validationError = null
                )
            }
            is ViewAction.BuyFailed -> {
                // validationError is left as it was, and isAirtimeBuySuccess is cleared.
                currentState.copy(
                    isAirtimeBuyLoading = false,
                    isAirtimeBuyError = true,
                    isAirtimeBuySuccess = false,
                    error = viewAction.error
                )
            }
            is ViewAction.ValidationFailed -> {
                // Only validationError changes; the loading, success and error flags keep their
                // earlier values.
                currentState.copy(
                    validationError = viewAction.error
                )
            }
        }

    /**
     * Being sealed, every subclass must be handled in onReduceState's when for it to compile.
     */
    sealed class ViewAction : BaseViewModel.Action {
        class SuggestionsLoaded(val suggestions: List<Suggestion>) : ViewAction()
        class WalletInfoLoaded(
            val balance: Double,
            val currency: String,
            val blockedBalance: Double
        ) : ViewAction()

        /**
         * The pair is stored in savedPhone exactly as the saved-phone use case delivers it.
         */
        class SavedPhoneLoaded(val phoneAndCountryCode: Pair<String, String>) : ViewAction()
        class PhoneChanged(val phone: String) : ViewAction()
        class BuySucceeded(val amount: Double) : ViewAction()
        class BuyFailed(val error: Throwable) : ViewAction()
        class ValidationFailed(val error: Throwable) : ViewAction()
        object BuyStarted : ViewAction()
    }

    /**
     * Holds the defaults shown before any load completes. No reducer here changes countryCode, so
     * it stays "+256", and amount changes only on BuySucceeded.
     */
    data class ViewState(
        val phone: String? = "",
        val countryCode: String? = "+256",
        val balance: Double = 0.0,
        val amount: Double = 0.0,
        val currency: String? = "",
        val savedPhone: Pair<String, String>? = null,
        val suggestions: List<Suggestion>? = emptyList(),
        val isAirtimeBuyLoading: Boolean = false,
        val isAirtimeBuySuccess: Boolean = false,
        val isAirtimeBuyError: Boolean = false,
        val error: Throwable? = null,
        val validationError: Throwable? = null,
        val blockedBalance: Double = 0.0
    ) : BaseViewModel.State
}
