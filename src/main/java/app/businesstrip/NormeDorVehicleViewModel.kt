/*
 * Sends approval-state updates for a business request and keeps a local copy of NormeDor vehicle
 * mappings. requestApproval sets the loading flag through setLoading when the request is
 * subscribed and clears it on error. On success it posts true to closeScreen, which stays true
 * until clearCloseScreen resets it. loadNormeDorMappings replaces the cached list only when a
 * non-null list arrives. getVehicleMappings therefore returns the last good list, or an empty one
 * before any load succeeds.
 */
package app.businesstrip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.repository.BusinessTripRepository
import com.gartara.domain.entity.business_trip.BusinessRequestState
import com.gartara.domain.entity.business_trip.BusinessTripApproval
import com.gartara.domain.entity.normedor.NormeDorVehicleMapping
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import normedor.domain.NormeDorVehicleUseCase

class NormeDorVehicleViewModel internal constructor(
        private val getNormeDorMappingUseCase: NormeDorVehicleUseCase,
        private val businessRequestsRepository: BusinessTripRepository
) : BaseViewModel2() {
    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading
    private val mutableCloseScreen = MutableLiveData<Boolean>()
    /** True once an approval request succeeded: the details screen then goes back. */
    val closeScreen: LiveData<Boolean> = mutableCloseScreen
    /**
     * This list is filled in place by replaceMappings. getVehicleMappings returns this same list
     * object, so a caller holding it sees later reloads.
     */
    private val vehicleMappings: MutableList<NormeDorVehicleMapping> = arrayListOf()

    private fun showLoading() {
        // postValue lets these be called off the main thread, and the value reaches observers
        // later on the main thread.
        mutableLoading.postValue(true)
    }

    fun hideLoading() {
        mutableLoading.postValue(false)
    }

    fun clearCloseScreen() {
        // This is set with value, so it must run on the main thread. LiveData replays the last
        // value to new observers, so a stale true would close the screen again until this resets
        // it.
        mutableCloseScreen.value = false
    }

    fun getVehicleMappings(): List<NormeDorVehicleMapping> = vehicleMappings

    fun requestApproval(
            requestUUID: String,
            businessRequestState: BusinessRequestState,
            lockTiers: Boolean? = null,
            lockLocation: Boolean? = null
    ) {
        // The result is handled in the doOn callbacks. The empty subscribe handlers only keep an
        // error from being treated as unhandled by RxJava.
        businessRequestsRepository.updateApprovalStatus(
                requestUUID,
                businessRequestState,
                lockTiers,
                lockLocation
        )
                .doOnSubscribe { onRequestStarted(it) }
                .doAfterTerminate { onRequestTerminated() }
                .doOnSuccess { onRequestSuccess(it) }
                .doOnError {
                    onRequestError(
                            requestUUID,
                            businessRequestState,
                            lockTiers,
                            lockLocation,
                            it
                    )
                }
                .subscribe({ }, { })
                .addTo(disposables)
    }

    fun loadNormeDorMappings() {
        // An error goes to onMappingsError and leaves the cached list as it was.
        getNormeDorMappingUseCase.execute(false)
                .doOnSuccess { onMappingsLoaded(it) }
                .doOnError { onMappingsError(it) }
                .subscribe({ }, { })
                .addTo(disposables)
    }

    private fun onRequestStarted(disposable: Disposable) {
        setLoading(true)
    }

    private fun onRequestTerminated() {}

    private fun onRequestSuccess(res: BusinessTripApproval) {
        showLoading()
        mutableCloseScreen.postValue(true)
    }

    private fun onRequestError(
            requestUUID: String,
            businessRequestState: BusinessRequestState,
            lockTiers: Boolean?,
            lockLocation: Boolean?,
            error: Throwable
    ) {
        setLoading(false)
        // The retry resends the same request, lockTiers and lockLocation flags included.
        handleFailure(error, retryAction = {
            requestApproval(requestUUID, businessRequestState, lockTiers, lockLocation)
        })
    }

    private fun onMappingsLoaded(mappings: List<NormeDorVehicleMapping>?) {
        // A null result keeps the previous mappings instead of clearing them.
        mappings?.let(::replaceMappings)
    }

    private fun onMappingsError(error: Throwable) {}

    private fun replaceMappings(mappings: List<NormeDorVehicleMapping>) {
        // Clearing before adding makes each successful load replace the cache rather than append
        // to it. Duplicates within one response are kept.
        vehicleMappings.clear()
        vehicleMappings.addAll(mappings)
    }
}
