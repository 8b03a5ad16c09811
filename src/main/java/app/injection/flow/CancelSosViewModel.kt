/*
 * Checks whether the SOS cached for a ride still matches the active ride, and cancels it on the
 * server when it does. The cached SOS and the active ride service are loaded together and
 * compared. A match with a non-null ride id starts a second cancel request, while a mismatch is
 * reported at once as cancelled. Both paths post true to one LiveData, exposed by getSosCancelled,
 * and both turn the base class loading flag on and off around their request. Failures in either
 * path retry the whole lookup for the same ride.
 */
package app.injection.flow

import androidx.lifecycle.LiveData
import app.base.BaseViewModel2
import app.booking2.CacheSosUseCase
import app.booking2.CachedSosIdParams
import app.di.factories.GetServiceUseCase
import app.di.factories.SosOrderUseCase
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.sos.SavedSOS
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.MutableLiveData

class CancelSosViewModel(
        private val getCachedSosIDUseCase: CacheSosUseCase,
        private val getCurrentServiceUseCase: GetServiceUseCase,
        private val cancelSosRequestUseCase: SosOrderUseCase
) : BaseViewModel2() {
    private val cancelledEvent = MutableLiveData<Boolean>()
    /**
     * The same object as cancelledEvent, typed as read-only so observers can watch it but cannot
     * post to it.
     */
    private val cancelled = cancelledEvent as LiveData<Boolean>

    fun checkActiveSos(rideId: String) {
        // zip emits only after both sources succeed; if either fails, the combiner is skipped and
        // onSosLookupFailed runs instead.
        val disposable = Single.zip(
                getCachedSosIDUseCase.execute(CachedSosIdParams(rideId)),
                getCurrentServiceUseCase.getService(GetServiceUseCase.Params(KnownServiceTypes.RIDE, rideId)).toSingle(),
                BiFunction<SavedSOS, Service, Boolean> { savedSOS, activeService ->
                    cancelIfRideChanged(rideId, savedSOS, activeService)
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { showLookupLoading() }
                .doAfterTerminate { hideLookupLoading() }
                .subscribe({ onSosCancelledResult(it) }, { onSosLookupFailed(rideId, it) })
        // Tracked with the view model's other subscriptions in the base class disposables.
        disposable.addTo(disposables)
    }

    // True when the saved SOS belongs to another ride; otherwise the SOS is cancelled if a ride is active.
    private fun cancelIfRideChanged(rideId: String, savedSOS: SavedSOS, activeService: Service): Boolean {
        // Example: tripID "A" and active ride "A" leads to a cancel request and returns false;
        // active ride "B" returns true with no request; both null are equal, so nothing is
        // cancelled and false is returned.
        return if (activeService.obtainRideId() == savedSOS.tripID) {
            if (activeService.obtainRideId() != null) {
                // Runs inside the zip combiner, before observeOn, so the new request is started
                // from the io thread; its own chain moves results back to the main thread.
                cancelSos(savedSOS.sosUUID, rideId)
            }
            // false keeps onSosCancelledResult from posting; notifyCancelled posts instead once
            // the cancel request succeeds.
            false
        } else true
    }

    private fun showLookupLoading() {
        setLoading(true)
    }

    private fun hideLookupLoading() {
        setLoading(false)
    }

    private fun onSosCancelledResult(isCancelled: Boolean) {
        if (isCancelled) {
            cancelledEvent.postValue(true)
        }
    }

    private fun onSosLookupFailed(rideId: String, error: Throwable) {
        // The retry reruns the full lookup rather than a single source.
        handleFailure(error) { checkActiveSos(rideId) }
    }

    private fun cancelSos(sosUuid: String, rideId: String) {
        val disposable = cancelSosRequestUseCase.cancelSos(SosOrderUseCase.Params(sosUuid))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { showCancelLoading() }
                .doAfterTerminate { hideCancelLoading() }
                .subscribe({ notifyCancelled() }, { onCancelFailed(rideId, it) })
        disposable.addTo(disposables)
    }

    private fun showCancelLoading() {
        setLoading(true)
    }

    private fun hideCancelLoading() {
        setLoading(false)
    }

    private fun notifyCancelled() {
        cancelledEvent.postValue(true)
    }

    private fun onCancelFailed(rideId: String, error: Throwable) {
        error.printStackTrace()
        // Retrying through checkActiveSos reloads the cached SOS and the active ride before any
        // second cancel attempt.
        handleFailure(error) { checkActiveSos(rideId) }
    }

    fun getSosCancelled(): LiveData<Boolean> {
        return cancelled
    }
}
