/*
 * Cancels a ride through the injected use case and reports the outcome to the UI. cancelRide
 * observes the result on the main thread and turns the inherited loading flag on and off around
 * the request. On success it emits Unit on cancelled, and on error it passes the failure to
 * handleFailure with a retry that repeats the same cancellation. The subscription is added to the
 * inherited disposables.
 */
package app.ride.cancel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.di.factories.CancelRideParams
import app.di.factories.CancelRideUseCase
import com.gartara.domain.entity.ride.Service
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

class CancelRideViewModel constructor(private val cancelRideUseCase: CancelRideUseCase) : BaseViewModel2() {

    private val mutableCancelled = MutableLiveData<Unit>()
    val cancelled = mutableCancelled as LiveData<Unit>

    //region Cancel

    fun cancelRide(ride: Service.Ride, reason: String) {
        val params = CancelRideParams(ride, reason)
        cancelRideUseCase.cancelService(params)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading(it) }
                .doAfterTerminate { hideLoading() }
                .subscribe(
                        { onCancelSuccess(it) },
                        { onCancelError(ride, reason, it) }
                )
                .addTo(disposables)
    }

    private fun showLoading(disposable: Disposable) {
        setLoading(true)
    }

    private fun hideLoading() {
        setLoading(false)
    }

    private fun onCancelSuccess(cancelledService: Service) {
        mutableCancelled.value = Unit
    }

    private fun onCancelError(ride: Service.Ride, reason: String, throwable: Throwable) {
        // The retry lambda calls cancelRide again with the same ride and reason, which builds new
        // params and a new subscription.
        handleFailure(throwable) { cancelRide(ride, reason) }
    }

    //endregion

}
