/*
 * ViewModel holding a location use case and exposing a read-only success flag, backed by private
 * MutableLiveData that starts with no value.
 */
package app.location2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import domain.usecase.place.GetLocationUseCase

class LocationLookupViewModel(
    private val getLocationFromLatLngUseCase: GetLocationUseCase
): BaseViewModel2() {

    private val mutableSuccess = MutableLiveData<Boolean>()

    val success: LiveData<Boolean> = mutableSuccess

}
