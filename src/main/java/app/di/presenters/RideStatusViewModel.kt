/*
 * Keeps a ride request use case and an integer status that is exposed read-only over a private
 * MutableLiveData.
 */
package app.di.presenters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.di.factories.RideRequestUseCase

class RideStatusViewModel (
	private val orderOrPairRideUseCase: RideRequestUseCase,
) : BaseViewModel2(){

	private val _status = MutableLiveData<Int>()
	private val status : LiveData<Int> = _status

}
