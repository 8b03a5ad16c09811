/*
 * Sends a ride request for a chosen wallet and records the outcome in analytics without changing
 * the result. The request first zips the local wallets, the local user and two configuration
 * flags, then picks the wallet whose uuid equals the requested walletId. For a business wallet, a
 * fresh business summary decides which wallet uuid goes out as the central wallet. The ride
 * repository receives the parameters, the phone number and the full name.
 */
package app.di.factories

import analytics.CompositeAnalyticsProvider
import app.analytics3.RideAnalytics
import app.repository.ConfigurationRepository2
import app.repository.RideRepository
import app.request.model.LocationInfo
import app.user.GetLocalUserUseCase
import app.wallet8.BusinessWalletSummaryUseCase
import app.wallet8.LocalWalletsUseCase
import com.gartara.auth_api.domain.User
import com.gartara.domain.entity.formatFullName
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.wallet.Wallet
import com.gartara.domain.entity.wallet.WalletType
import io.reactivex.Single
import io.reactivex.functions.Function4

class RideRequestUseCase internal constructor(
    private val rideRepository: RideRepository,
    private val getLocalWalletsUseCase: LocalWalletsUseCase,
    private val analyticsService: CompositeAnalyticsProvider,
    private val getLocalUserUseCase: GetLocalUserUseCase,
    private val getBusinessWalletSummaryUseCase: BusinessWalletSummaryUseCase,
    private val configurationRepository: ConfigurationRepository2
) {

    /**
     * Requests a ride.
     * Uses UUID string passed in [OrderOrPairRideParams.walletId] to find correct [Wallet]
     *
     * @param params the parameters required for a ride request — see [OrderOrPairRideParams]
     *
     * @return [Single] wrapping
     * - [Service.Ride] if successful
     * - Or, an error indicating any issue e.g. wallet uuid is not valid.
     */
    fun requestRide(params: OrderOrPairRideParams): Single<Service.Ride> =
        buildRideRequest(params)
            .doOnSuccess { onRideRequestSuccess(params, it) }
            .doOnError { onRideRequestError(params, it) }

    /**
     * The returned ride is not used; only the request parameters feed the success event.
     */
    private fun onRideRequestSuccess(params: OrderOrPairRideParams, ride: Service.Ride) {
        trackRideSuccess(params)
    }

    private fun onRideRequestError(params: OrderOrPairRideParams, it: Throwable?) {
        trackRideFailure(it,params)
    }

    /**
     * If any of the four sources fails, the zip fails and no request is posted.
     */
    private fun buildRideRequest(
        params: OrderOrPairRideParams
    ): Single<Service.Ride> =
        Single.zip(
            getLocalWalletsUseCase.getLocalWallets(Unit),
            getLocalUserUseCase(Unit),
            configurationRepository.isAppUpdateRequired(),
            configurationRepository.isMaintenanceMode(),
            Function4 { wallets: List<Wallet>, user: User, autoRematchingEnabled: Boolean, useMLDispatch: Boolean ->
                (wallets to user) to (autoRematchingEnabled to useMLDispatch)
            }).flatMap { zipped ->

            val (wallets, user) = zipped.first
            // The flags come from isAppUpdateRequired and isMaintenanceMode in that order and are
            // passed unchanged to postRideRequest.
            val (autoRematchingEnabled, useMLDispatch) = zipped.second


            // Only the first wallet whose uuid equals params.walletId is used; returning from the
            // flatMap lambda ends the loop, so later duplicates are ignored.
            wallets.forEach { wallet ->
                if (wallet.uuid == params.walletId) {
                    // a business wallet not owned by the user is paid from its source wallet
                    val request2 = if(
                        wallet.walletType == WalletType.BUSINESS) {
                        // The summary is requested with fromLocal set to false. When it reports
                        // the wallet as the user's own, no central uuid is sent; otherwise the
                        // uuid of summary.sourceWallet is sent as the central wallet.
                        getBusinessWalletSummaryUseCase.getBusinessSummary(
                            BusinessWalletSummaryUseCase.BusinessSummaryParams(
                                fromLocal = false
                            )
                        ).flatMap { summary ->
                            if (summary.isUserWallet){
                                postRideRequest(params, wallet, user.phoneNumber.orEmpty(), null, autoRematchingEnabled, useMLDispatch, user.formatFullName())
                            }else {
                                postRideRequest(params, wallet, user.phoneNumber.orEmpty(), summary.sourceWallet.uuid, autoRematchingEnabled, useMLDispatch, user.formatFullName())
                            }
                        }
                    }else{
                        // Non-business wallets never send a central wallet uuid.
                        postRideRequest(params, wallet, user.phoneNumber.orEmpty(), null, autoRematchingEnabled, useMLDispatch, user.formatFullName())
                    }
                    return@flatMap request2

                }
            }

            // Reached only when no wallet matches; the exception thrown inside flatMap becomes the
            // Single's error, e.g. an empty wallet list always ends here.
            throw NoSuchElementException("Collection contains no element matching the predicate.")

        }



    /**
     * A null phone number, business request uuid or username is sent as an empty string; the
     * arguments are passed by position in the repository's order.
     */
    private fun postRideRequest(
        params: OrderOrPairRideParams,
        wallet: Wallet,
        phoneNumber: String,
        centralWalletUUID:String?,
        autoRematchingEnabled: Boolean,
        useMLDispatch: Boolean,
        username: String?,
    ) = rideRepository.requestRide(
        params.rideType,
        params.vehicleSubType,
        params.pickUp,
        params.destination,
        wallet,
        params.driverReferenceNumber,
        params.priceEstimateId,
        params.priceEstimatePolyline,
        phoneNumber,
        centralWalletUUID,
        params.tripNote,
        params.businessRequestUUID.orEmpty(),
        params.dpoCard,
        autoRematchingEnabled,
        useMLDispatch,
        username.orEmpty(),
        params.onBehalfPassengerData
    )

    /**
     * Records the failure from the pickup, the destination and the error, which may be null.
     */
    private fun trackRideFailure(
        exception: Throwable?,
        params: OrderOrPairRideParams
    ) = analyticsService.setUserProperty(
        RideAnalytics.trackSearchingForDriverFailure(LocationInfo(params.pickUp),
            LocationInfo(params.destination),
            exception)
    )

    private fun trackRideSuccess(params: OrderOrPairRideParams) = analyticsService.setUserProperty(
        RideAnalytics.trackSearchingForDriver(LocationInfo(params.pickUp), LocationInfo(params.destination))
    )
}
