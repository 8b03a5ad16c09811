/*
 * Keeps the screen state for choosing who receives a data bundle. On creation it streams the
 * default phone number into state, initializeArgs stores the chosen bundle and provider, and
 * validateCustomer turns a phone number into an invoice. Every change goes through sendAction into
 * onReduceState, which returns a copied ViewState. initializeArgs should run before
 * validateCustomer, because validation reads the selected bundle and provider from the current
 * state.
 */
package com.gartara.buydata.presentation.recipient

import com.gartara.android_core_ui.presentation.BaseViewModel2
import com.gartara.buydata.domain.model.UnavailablePhoneNumberProvider
import com.gartara.buydata.domain.usecase.GetDefaultPhoneNumberUseCase
import com.gartara.buydata.domain.usecase.ValidateCustomerUseCase
import com.gartara.buydata_api.MelteFenProviders
import com.gartara.buydata_api.domain.DataBundle
import com.gartara.buydata_api.domain.DataProvider
import com.gartara.buydata_api.domain.Invoice
import com.gartara.buydata_api.domain.PhoneDisabledProvider
import phone.validation.Event
import kotlinx.coroutines.flow.collect
import resource.Resource

class RecipientViewModel(
    private val getDefaultPhoneNumberUseCase: GetDefaultPhoneNumberUseCase,
    private val validateCustomerUseCase: ValidateCustomerUseCase,
    private val melteFenProviders: MelteFenProviders
) : BaseViewModel2<RecipientViewModel.ViewState, RecipientViewModel.ViewAction>(
    ViewState()
) {
    /**
     * Each value the default-number use case emits becomes a DefaultPhoneNumberUpdated action, so
     * the latest emission replaces the stored number.
     */
    init {
        launch {
            getDefaultPhoneNumberUseCase(Unit).collect {
                sendAction(ViewAction.DefaultPhoneNumberUpdated(it.fullPhoneNumber))
            }
        }
    }

    /**
     * Returns the first disabled provider whose regex matches the whole number, or null when none
     * match or the list is empty.
     */
    fun checkIfProviderDisabled(forPhoneNumber: String): PhoneDisabledProvider? =
        melteFenProviders.disabledProviders.firstOrNull {
            forPhoneNumber.matches(Regex(it.regex!!))
        }

    fun initializeArgs(bundle: DataBundle, provider: DataProvider) {
        sendAction(
            ViewAction.Initialize(bundle, provider)
        )
    }

    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState =
        when (viewAction) {
            is ViewAction.Initialize ->
                currentState.copy(
                    selectedBundle = viewAction.selectedBundle,
                    selectedProvider = viewAction.selectedProvider
                )
            is ViewAction.Invoiced -> {
                // An invoice arriving also ends loading, so the spinner set by Loading is cleared
                // on success.
                currentState.copy(
                    invoice = Event(viewAction.invoice),
                    isLoading = false
                )
            }
            is ViewAction.DefaultPhoneNumberUpdated ->
                currentState.copy(defaultPhoneNumber = Event(viewAction.phoneNumber))

            ViewAction.Loading -> currentState.copy(isLoading = true)
        }

    /**
     * The disabled-provider check runs first, and the use case is only called when no disabled
     * provider matches the number.
     */
    fun validateCustomer(forPhoneNumber: String, setAsDefaultBillingNumber: Boolean = false) {
        launchAndRegisterJob {
            // A match reports UnavailablePhoneNumberProvider with that provider's name and
            // returns, so no validation request is made.
            checkIfProviderDisabled(forPhoneNumber)?.let {
                handleFailure(UnavailablePhoneNumberProvider(it.providerName))
                return@launchAndRegisterJob
            }
            validateCustomerUseCase(
                ValidateCustomerUseCase.Parameters(
                    forPhoneNumber,
                    currentState.selectedBundle,
                    currentState.selectedProvider,
                    setAsDefaultBillingNumber
                )
            ).collect {
                // Loading sets isLoading, Success stores the invoice as a one-time Event, and
                // Failure hands the exception to handleFailure along with a retry.
                when (it) {
                    is Resource.Success -> sendAction(
                        ViewAction.Invoiced(it.data)
                    )
                    is Resource.Failure ->
                        handleFailure(it.exception) {
                            // The retry calls validateCustomer again with the same number and
                            // flag, so the disabled-provider check runs again too.
                            validateCustomer(forPhoneNumber, setAsDefaultBillingNumber)
                        }

                    is Resource.Loading -> sendAction(ViewAction.Loading)
                }
            }
        }
    }

    /**
     * Every action is turned into a new state by onReduceState.
     */
    sealed class ViewAction : BaseViewModel2.Action {
        data class Initialize(
            val selectedBundle: DataBundle?,
            val selectedProvider: DataProvider?
        ) : ViewAction()

        data class DefaultPhoneNumberUpdated(
            val phoneNumber: String
        ) : ViewAction()

        object Loading : ViewAction()

        data class Invoiced(
            val invoice: Invoice
        ) : ViewAction()
    }

    /**
     * The defaults describe the state before any action: nothing selected, no number or invoice
     * yet, and not loading.
     */
    data class ViewState(
        val selectedBundle: DataBundle? = null,
        val selectedProvider: DataProvider? = null,
        val defaultPhoneNumber: Event<String>? = null,
        val invoice: Event<Invoice>? = null,
        val isLoading: Boolean = false
    ) : BaseViewModel2.State
}
