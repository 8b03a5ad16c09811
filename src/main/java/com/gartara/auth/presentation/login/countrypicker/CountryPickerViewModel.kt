/*
 * Holds the country picker's state: a master list from the phone country code library, a filtered
 * list for display and the current query. Every change goes through sendAction and the
 * onReduceState reducer, which builds the next immutable ViewState. Construction loads the master
 * list, then watches the query property. filter() only stores the query, and this subscription
 * turns each new value into a Filter or Reset action.
 */
package com.gartara.auth.presentation.login.countrypicker

import androidx.lifecycle.viewModelScope
import com.hbb20.CCPCountry
import com.gartara.android_core_ui.presentation.BaseViewModel2
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * View model that drives the country picker
 */
class CountryPickerViewModel : BaseViewModel2<CountryPickerViewModel.ViewState, CountryPickerViewModel.Action>(
    CountryPickerViewModel.ViewState()
) {
    init {
        initialize()
        viewModelScope.launch {
            // Filtering runs only from this subscription, so a query typed through filter()
            // reaches the lists only after its UpdateQuery has been reduced.
            subscribeToProperty(ViewState::query) {
                // Reset copies the master list without scanning it; a Filter on an empty query
                // would match every country anyway.
                if (it.isEmpty()) {
                    sendAction(Action.Reset)
                } else {
                    sendAction(Action.Filter(it))
                }
            }
        }
    }

    /** Populates the view state with all the countries known to the country code library */
    private fun initialize() {
        // The library's English names are used, so name matching works against English text.
        val mCountries = CCPCountry.getLibraryMasterCountriesEnglish().map { lib ->
            CountryUI(
                isoAlphaCode = lib.nameCode,
                flagResId = lib.flagID,
                countryName = lib.name,
                countryCode = lib.phoneCode,
            )
        }
        sendAction(Action.Initialize(mCountries))
    }

    /** We allow the user to filter by name and/or by country code */
    fun filter(query: String) {
        sendAction(Action.UpdateQuery(query))
    }

    /** Reducer that maps each action to the next view state */
    override fun onReduceState(currentState: ViewState, viewAction: Action) = when (viewAction) {
        is Action.Initialize -> ViewState(
            masterCountriesList = viewAction.masterCountriesList,
            filteredCountriesList = viewAction.masterCountriesList,
        )
        is Action.Filter -> {
            val mCountries = mutableListOf<CountryUI>()
            for (item: CountryUI in currentState.masterCountriesList) {
                // Names match without regard to case through Locale.US, so "ger" keeps "Germany"
                // and "Algeria"; phone codes match as typed, so "49" keeps a code of "49".
                if (item.countryName.lowercase(Locale.US)
                        .contains(viewAction.query.lowercase(Locale.US)) ||
                    item.countryCode.contains(viewAction.query)
                ) {
                    mCountries.add(item)
                }
            }
            // Each filter starts from the master list, so narrowing and widening a query both give
            // correct results.
            currentState.copy(filteredCountriesList = mCountries)
        }
        is Action.Reset -> currentState.copy(
            filteredCountriesList = currentState.masterCountriesList
        )
        is Action.UpdateQuery -> currentState.copy(query = viewAction.query)
    }

    data class ViewState(
        val masterCountriesList: List<CountryUI> = emptyList(),
        val filteredCountriesList: List<CountryUI> = emptyList(),
        val query: String = "",
    ) : BaseViewModel2.State

    sealed class Action : BaseViewModel2.Action {
        data class Initialize(val masterCountriesList: List<CountryUI>) : Action()
        data class UpdateQuery(val query: String) : Action()
        data class Filter(val query: String) : Action()
        object Reset : Action()
    }
}
