/*
 * Drives a screen where the user picks a country and then a verification method for it. Public
 * calls and fetch results become ViewActions passed to sendAction, and onReduceState folds each
 * one into a new ViewState copy. On creation it subscribes to selectedCountryCode and starts
 * loading the supported countries. A non-null selected code starts a methods fetch, and a newer
 * fetch cancels the older one. Failed fetches go to handleFailure with a retry lambda that reruns
 * the same fetch.
 */
package com.gartara.kyc.presentation.selectverificationmethod

import androidx.lifecycle.viewModelScope
import com.gartara.kyc.core.data.base.InvokeStatus
import com.gartara.kyc.core.presentation.BaseViewModel
import com.gartara.kyc.core.utils.ViewStateBox
import com.gartara.kyc.domain.usecases.GetSupportedCountriesUseCase
import com.gartara.kyc.domain.usecases.GetVerificationMethodsUseCase
import com.gartara.kyc.domain.usecases.SetKYCFirstTimerUseCase
import com.gartara.kyc_api.domain.Country
import com.gartara.kyc_api.domain.VerificationMethod
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class SelectVerificationMethodViewModel(
    private val getSupportedCountriesUseCase: GetSupportedCountriesUseCase,
    private val getVerificationMethodsUseCase: GetVerificationMethodsUseCase,
    setKYCFirstTimerUseCase: SetKYCFirstTimerUseCase
) :
    BaseViewModel<SelectVerificationMethodViewModel.ViewState, SelectVerificationMethodViewModel.ViewAction>(
        ViewState()
    ) {

    /**
     * supportedCountries stays null until a fetch succeeds with a non-null list, and
     * selectedVerificationMethod is null while nothing is picked.
     */
    data class ViewState(
        val supportedCountries: ViewStateBox<List<Country>>? = null,
        val selectedCountryCode: String? = null,
        val countryVerificationMethods: List<VerificationMethod>? = null,
        val selectedVerificationMethod: ViewStateBox<VerificationMethod>? = null,
        val isLoadingCountries: Boolean = false,
        val isLoadingMethods: Boolean = false
    ) : BaseViewState

    sealed class ViewAction : BaseAction {
        object FetchingConfiguration : ViewAction()
        data class ConfigurationFetched(
            val supportedCountries: List<Country>?
        ) : ViewAction()
        data class CountryUpdated(val countryCode: String?) : ViewAction()
        data class VerificationMethodsFetched(
            val verificationMethods: List<VerificationMethod>?
        ) : ViewAction()
        data class VerificationMethodSelected(
            val verificationMethod: VerificationMethod?
        ) : ViewAction()
    }

    /**
     * The subscription is launched before the countries fetch, so country codes sent while the
     * countries are still loading already reach refreshVerificationMethods.
     */
    init {
        viewModelScope.launch {
            subscribeToProperty(ViewState::selectedCountryCode) {
                it?.let { refreshVerificationMethods(it) }
            }
        }
        fetchSupportedCountries()
    }

    private fun fetchSupportedCountries() {
        viewModelScope.launch {
            // Only Success and Error statuses change anything; any other status is ignored, and
            // the retry lambda starts a whole new collection by calling this method again.
            getSupportedCountriesUseCase.invoke(Unit).collect { status ->
                when (status) {
                    is InvokeStatus.Success -> sendAction(ViewAction.ConfigurationFetched(status.data))
                    is InvokeStatus.Error -> handleFailure(status.error) { fetchSupportedCountries() }
                    else -> {
                        //NO-OP
                    }
                }
            }
        }
    }

    /**
     * Holds the job of the latest methods fetch, so that a later country can cancel it.
     */
    private var methodsFetch: Job? = null

    /**
     * This is only called from the country subscription, so the code is never null when it gets
     * here. A fetch still running for an earlier country (the picker's own, sent before the
     * supported countries arrive) is cancelled, so its answer cannot replace this country's methods.
     */
    private fun refreshVerificationMethods(forCountryCode: String?) {
        methodsFetch?.cancel()
        methodsFetch = viewModelScope.launch {
            getVerificationMethodsUseCase.invoke(GetVerificationMethodsUseCase.Parameters(forCountryCode)).collect { status ->
                when (status) {
                    is InvokeStatus.Success -> {
                        sendAction(ViewAction.VerificationMethodsFetched(status.data))
                    }
                    is InvokeStatus.Error -> handleFailure(status.error) { refreshVerificationMethods(forCountryCode) }
                    else -> {
                        //NO-OP
                    }
                }
            }
        }
    }

    /**
     * Only records the code; the methods fetch starts when the selectedCountryCode subscription
     * sees the new value.
     */
    fun onCountryUpdated(countryCode: String?) {
        sendAction(ViewAction.CountryUpdated(countryCode))
    }

    /**
     * Passing null clears the selection.
     */
    fun onVerificationMethodSelected(method: VerificationMethod?) {
        sendAction(ViewAction.VerificationMethodSelected(method))
    }

    override fun onReduceState(
        currentState: ViewState,
        viewAction: ViewAction
    ): ViewState {
        // In the CountryUpdated branch, with selectedCountryCode "DE" and isLoadingMethods false,
        // updating to "FR" sets the flag to true. Sending "FR" again leaves it false, and sending
        // null keeps whatever the flag already was.
        return when (viewAction) {
            is ViewAction.FetchingConfiguration -> {
                currentState.copy(
                    isLoadingCountries = true
                )
            }
            is ViewAction.ConfigurationFetched -> {
                // A null list leaves supportedCountries null instead of boxing it, while
                // isLoadingCountries is cleared in both cases.
                currentState.copy(
                    supportedCountries = viewAction.supportedCountries?.let { ViewStateBox(it) },
                    isLoadingCountries = false
                )
            }
            is ViewAction.CountryUpdated -> {
                // isLoadingMethods is set here only for a new non-null code and cleared only by
                // VerificationMethodsFetched.
                currentState.copy(
                    selectedCountryCode = viewAction.countryCode,
                    isLoadingMethods = currentState.isLoadingMethods ||
                        (viewAction.countryCode != null && viewAction.countryCode != currentState.selectedCountryCode)
                )
            }
            is ViewAction.VerificationMethodSelected -> {
                currentState.copy(
                    selectedVerificationMethod = viewAction.verificationMethod?.let { ViewStateBox(it) }
                )
            }
            is ViewAction.VerificationMethodsFetched -> {
                // Replaces the method list as a whole, null included, and clears the loading flag
                // set by CountryUpdated.
                currentState.copy(
                    countryVerificationMethods = viewAction.verificationMethods,
                    isLoadingMethods = false
                )
            }
        }
    }
}
