/*
 * Exposes two streams of screen state for the send flow. On creation it subscribes to the
 * configuration's minimum version code and publishes it as statusCode; on error it schedules a
 * retry through handleFailure and publishes 5 instead. loadRideSummary turns a SendFlowRequest
 * into a ride-with-stops request. It then publishes the first returned summary's route as draw
 * data and one wallet estimate, preferring the default wallet. Every subscription is added to
 * disposables, and loading is toggled around the summary request.
 */
package app.dropoff.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.di.factories.RideSummaryUseCase
import app.di.factories.RideWithStopsParams
import app.di.send.PriceEstimateViewModel.PolyLineDrawData
import app.helpers.safeLet
import app.inject.fragments.WalletEstimateWithPriceInfo
import app.inject.fragments.toWalletEstimateWithPrice
import app.map.marker.SendFlowRequest
import app.repository.ConfigurationRepository2
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.ride.RideType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class SendWalletViewModel(private val sendWalletEstimatesUseCase: RideSummaryUseCase, private val configurationRepo: ConfigurationRepository2) : BaseViewModel2() {

    /**
     * Each stream is a private MutableLiveData exposed through a read-only LiveData cast, so only
     * this class can set values.
     */
    private val mutableRideSummary = MutableLiveData<PolyLineDrawData>()
    val rideSummary = mutableRideSummary as LiveData<PolyLineDrawData>
    private val mutableWalletEstimate = MutableLiveData<WalletEstimateWithPriceInfo>()
    val walletEstimate = mutableWalletEstimate as LiveData<WalletEstimateWithPriceInfo>
    private val mutableStatusCode = MutableLiveData<Int>()
    val statusCode = mutableStatusCode as LiveData<Int>

    init {
        observeConfiguration()
    }

    private fun observeConfiguration() {
        // observeOn main thread is needed because the handlers use setValue, which must run on the
        // main thread, while the fetch itself runs on io.
        configurationRepo.getMinVersionCode().observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(::onConfigurationLoaded, ::onConfigurationError).addTo(disposables)
    }

    private fun onConfigurationLoaded(it: Int) {
        mutableStatusCode.setValue(it)
    }

    private fun onConfigurationError(it: Throwable) {
        // The retry lambda re-subscribes to the same configuration source; the status is set to 5
        // whether or not a retry follows.
        handleFailure(it) {
            observeConfiguration()
        }
        mutableStatusCode.setValue(5)
    }

    fun loadRideSummary(sendFlowRequest: SendFlowRequest){
        // lastOrNull gives null when there are no drop-offs, so nothing is requested unless both a
        // last drop-off and a pickup exist.
        safeLet(sendFlowRequest.multiDropOffs.lastOrNull(), sendFlowRequest.pickup){ dropOff, pickup ->
            val origin = pickup.location
            val dropOff = dropOff.placeDetails.location
            // For drop-offs A, B, C the destination is C and the stops are [A, B]; with one
            // drop-off the stops list is empty.
            val rideWithStopsParams = RideWithStopsParams(
                pickup = origin,
                destination = dropOff,
               knownServiceTypes = KnownServiceTypes.SEND,
               rideType = RideType.BODA,
               stops = sendFlowRequest.multiDropOffs.map { it.placeDetails.location }.toMutableList().apply {
                   // the last drop-off is the destination, not a stop
                   removeAt(sendFlowRequest.multiDropOffs.lastIndex)
               }
           )
           // Only the first summary is used; loading is set true on subscribe and false after
           // success or error.
           sendWalletEstimatesUseCase.getRideSummaries(rideWithStopsParams)
               .observeOn(AndroidSchedulers.mainThread())
               .subscribeOn(Schedulers.io())
               .map { it.firstOrNull() }
               .doOnSubscribe { setLoading(true) }
               .doAfterTerminate { setLoading(false) }
               .subscribe({rSummary ->
                   if (rSummary == null) return@subscribe
                   mutableRideSummary.setValue(PolyLineDrawData(rSummary.polyline, rSummary.distance, rSummary.origin, rSummary.dropOff))

                   // Each estimate is converted to a WalletEstimateWithPriceInfo before a wallet
                   // is chosen.
                   val walletInfo = rSummary.estimatesList.map { it.toWalletEstimateWithPrice() }
                   // For estimates [cash, card marked default], card is published; with no default
                   // the first estimate is used, and an empty list leaves walletEstimate
                   // unchanged.
                   val wallet = walletInfo.firstOrNull { it.walletEstimate.wallet.isDefault }
                   if(wallet != null){
                      mutableWalletEstimate.setValue(wallet)
                   } else {
                       mutableWalletEstimate.setValue(walletInfo.firstOrNull() ?: return@subscribe)
                   }
               }, { handleFailure(it){
                   loadRideSummary(sendFlowRequest)
               } })
               .addTo(disposables)
        }
    }

}
