/*
 * ViewModel holding a ride-request use case, a FlagHolder toggle, and a count exposed only as
 * read-only LiveData with no initial value.
 */
package app.ride2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.di.factories.RideRequestUseCase

class PairRideViewModel(
    private val orderOrPairRideUseCase: RideRequestUseCase
) : BaseViewModel2() {

    val toggle = FlagHolder()

    private val count = MutableLiveData<Int>()

    val countLive: LiveData<Int> = count

}
