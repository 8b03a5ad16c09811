/*
 * Gathers the service type id, the configured country and city, and the local user in parallel,
 * then asks the service-specific ride repository for a price estimate and zips it with the user's
 * remote wallets. The combined result becomes one estimate per matching wallet. Those estimates
 * are adjusted for any voucher, and a default wallet is chosen when none is marked. They are then
 * wrapped with route, price and feature data into the summary shown to the user. A failure
 * anywhere in the chain reaches the subscriber, and a not-available-for-pickup failure is also
 * reported to analytics first.
 */
package app.di.factories

import analytics.CompositeAnalyticsProvider
import app.analytics3.RideAnalytics
import app.analytics3.SendAnalytics
import app.di.providers2.ServiceRepositoryProvider
import app.injection.services.GetServiceTypeIdUseCase
import app.injection.services.GetServiceTypeIdParams as ServiceTypeParams
import app.repository.ConfigurationRepository2 as ConfigurationRepository
import app.request.model.LocationInfo
import app.request.model.ParcelDelivery
import app.user.GetLocalUserUseCase
import app.wallet8.GetRemoteWalletsUseCase
import com.gartara.auth_api.domain.User
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.RideEstimate
import com.gartara.domain.entity.ride.RideSummaryUI
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.SendDetails
import com.gartara.domain.entity.ride.WalletEstimate
import com.gartara.domain.entity.user.FeatureFlags
import com.gartara.domain.entity.wallet.Wallet
import com.gartara.domain.entity.wallet.WalletType
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * Use case to fetch ride summary information, including ride estimates and possible payment methods.
 */
class GetRideSummaryUseCase(private val configurationRepository: ConfigurationRepository,
                            private val localUserUseCase: GetLocalUserUseCase,
                            private val remoteWalletsUseCase: GetRemoteWalletsUseCase,
                            private val serviceTypeIdUseCase: GetServiceTypeIdUseCase,
                            private val serviceRepositoryHelper: ServiceRepositoryProvider,
                            private val analyticsService: CompositeAnalyticsProvider) {

    /**
     * Builds the list in two phases: first pair wallets with payment estimates, then, only if the
     * estimate carries a voucher, rework the bounds of eligible wallets.
     */
    private fun buildWalletEstimates(walletList: List<Wallet>, rideEstimate: RideEstimate): MutableList<WalletEstimate> {

        val walletEstimates = mutableListOf<WalletEstimate>()


        // Each wallet is checked against every payment estimate of its type. A wallet with no
        // matching estimate is dropped, and two estimates of one type give that wallet two
        // entries. Output follows the wallet list order.
        walletList.forEach { wallet ->
            rideEstimate.paymentEstimate.forEach { estimate ->
                if (wallet.walletType == estimate.walletType) {
                    walletEstimates.add(
                        WalletEstimate.getWalletEstimate(wallet,
                            estimate,
                            rideEstimate,
                            rideEstimate.priceEstimateId)
                    )
                }
            }
        }

        // create a list of wallet types and determine capability for each
        val walletTypes: MutableList<WalletType> = mutableListOf()

        rideEstimate.voucher?.let { voucher ->
            val promo = voucher.promo

            // The voucher's own price range is the first payment estimate of type VOUCHER. When
            // there is none, bounds are still reset below but no voucher is applied.
            val voucherPaymentEstimate = rideEstimate.paymentEstimate.find { it.walletType == WalletType.VOUCHER }

            // A missing promo or a cashless-only promo limits the voucher to CREDIT and BUSINESS
            // wallets, so for example a CASH wallet keeps its estimate as built. Otherwise every
            // wallet type is eligible.
            if ((promo == null) || (promo.cashlessOnly)) {
                walletTypes.addAll(listOf(WalletType.CREDIT, WalletType.BUSINESS))
            } else {
                walletTypes.addAll(WalletType.values().toList())
            }

            walletEstimates.forEach { walletEstimate ->
                if (walletTypes.contains(walletEstimate.wallet.walletType)) {
                    (walletEstimate.estimate as WalletEstimate.Estimate.OpenEstimate).apply {
                        // Where original bounds are recorded, they are copied back into max and
                        // min before the voucher pass below.
                        originalMaxEstimate?.let { this.maxEstimate = it }
                        originalMinEstimate?.let { this.minEstimate = it }
                    }
                }
            }

            // This second pass runs after the reset above, so the voucher is applied to the
            // restored bounds.
            walletEstimates.forEach { walletEstimate ->
                if (walletTypes.contains(walletEstimate.wallet.walletType)) {
                    // Apply the voucher to the estimate of this wallet.
                    voucherPaymentEstimate?.let { paymentEstimate ->
                        (walletEstimate.estimate as WalletEstimate.Estimate.OpenEstimate).apply {

                            val voucherMin = paymentEstimate.minEstimate
                            val voucherMax = paymentEstimate.maxEstimate

                            // The voucher is applied only when its estimate has both a minimum and
                            // a maximum; a half-open range leaves the wallet estimate untouched.
                            if ((voucherMin != null) && (voucherMax != null)) {
                                applyVoucher(voucherMin, voucherMax)
                            }

                        }
                    }
                }
            }
        }

        return walletEstimates
    }

    /**
     * Adapts buildRideSummary to the two-argument zip in estimateRide, with wallets as the first
     * source and the estimate as the second.
     */
    private fun summaryMapper(pickUp: Location,
                              destination: Location,
                              user: User,
                              rideType: RideType): BiFunction<List<Wallet>, RideEstimate, RideSummaryUI> {
        return BiFunction { walletList, rideEstimate ->
            buildRideSummary(pickUp, destination, user, rideType, walletList, rideEstimate)
        }
    }

    private fun buildRideSummary(pickUp: Location,
                                 destination: Location,
                                 user: User,
                                 rideType: RideType,
                                 walletList: List<Wallet>,
                                 rideEstimate: RideEstimate): RideSummaryUI {

        // Wallet estimates must be built before the default is chosen, because ensureDefaultWallet
        // only looks at wallets that got an estimate.
        val walletEstimates = buildWalletEstimates(walletList, rideEstimate)

        ensureDefaultWallet(walletEstimates)

        // Null unless the estimate has both a voucher and a VOUCHER payment estimate.
        val voucherEstimate = rideEstimate.voucher?.let { voucher ->

            val voucherPaymentEstimate = rideEstimate.paymentEstimate.find { it.walletType == WalletType.VOUCHER }

            voucherPaymentEstimate?.let {
                RideSummaryUI.VoucherEstimate(
                    voucher = voucher,
                    currency = rideEstimate.currency,
                    estimate = WalletEstimate.getEstimate(WalletType.VOUCHER,
                        it,
                        rideEstimate.priceEstimateId),
                    promo = voucher.promo)
            }
        }


        // Origin and drop-off come from the estimate but carry the addresses of the requested
        // locations. Cash is supported when the user's feature flag is set or missing, because the
        // flag defaults to true, and it is always supported for BODA rides.
        return RideSummaryUI(
            estimatesList = walletEstimates,
            polyline = rideEstimate.polyline,
            duration = rideEstimate.duration,
            distance = rideEstimate.distance,
            origin = rideEstimate.origin.withAddress(pickUp.address),
            dropOff = rideEstimate.destination.withAddress(destination.address),
            voucherEstimate = voucherEstimate,
            priceEstimateId = rideEstimate.priceEstimateId,
            priceEstimatePolyline = rideEstimate.polyline,
            supportsCashPayments = user.getFeatureFlag(FeatureFlags.CAR_RIDE_CASH_ENABLED.toString(),
                defaultValue = true) || (rideType == RideType.BODA),
            tierData = rideEstimate.tierData,
            promoX = rideEstimate.promoX,
            isEvAvailable = rideEstimate.isEvAvailable,
            isBusy = false
        )
    }

    /**
     * Turns the -1 sentinel into null so no city id is sent; for example -1 becomes null and 42
     * stays 42.
     */
    private fun Int.toNullableCityId(): Int? {
        return if (this == -1) {
            null
        } else {
            this
        }
    }

    private fun Location.withAddress(newAddress: String): Location {
        return copy(address = newAddress)
    }

    /**
     * Sets isDefault directly on the Wallet objects. When none is already default, the first
     * CREDIT wallet wins, then CASH, then BUSINESS. Each branch returns, so at most one wallet is
     * marked. An empty list, or one without these types, is left with no default.
     */
    private fun ensureDefaultWallet(walletList: List<WalletEstimate>) {


        val hasDefault = walletList.isNotEmpty() && walletList.any { it.wallet.isDefault }

        if (!hasDefault) {
            val credit = walletList.find { it.wallet.walletType == WalletType.CREDIT }
            val cash = walletList.find { it.wallet.walletType == WalletType.CASH }
            val business = walletList.find { it.wallet.walletType == WalletType.BUSINESS }

            credit?.let {
                it.wallet.isDefault = true
                return
            }

            cash?.let {
                it.wallet.isDefault = true
                return
            }


            business?.let {
                it.wallet.isDefault = true
                return
            }

        }
    }

    /**
     * Only Failure.NotAvailableForPickUp is reported, and only for RIDE and SEND bookings; every
     * other error and service type is ignored here.
     */
    private fun trackNotAvailableFailure(e: Throwable, params: BookingRequest) {

        if (e is Failure.NotAvailableForPickUp) {

            when (params.knownServiceTypes) {

                KnownServiceTypes.RIDE -> {

                    val requestRideParams = params as RideWithStopsParams

                    // Records the pickup and destination of the failed ride search as a user
                    // property.
                    analyticsService.setUserProperty(
                        RideAnalytics.trackSearchingDriverNotAvailable(analyticsFromLocation = LocationInfo(params.pickup),
                            analyticsToLocation = LocationInfo(params.destination))
                    )
                }

                KnownServiceTypes.SEND -> {

                    // A SEND booking is expected to be a PackageBookingRequest; its sender,
                    // recipient, their instructions and the package details are rebuilt into a
                    // ParcelDelivery for the analytics event.
                    val sendParams = (params as PackageBookingRequest)

                    val packageDelivery = sendParams.let {
                        val instructions = SendDetails.Instruction(it.senderWithInstructions, it.recipientWithInstructions)

                        ParcelDelivery(params.pickup,
                            params.destination,
                            it.sender,
                            it.recipient,
                            instruction = instructions,
                            it.packageDetails)

                    }

                    analyticsService.setUserProperty(
                        SendAnalytics.searchingForGartaraNotAvailable(packageDelivery)
                    )
                }

                else -> {
                }
            }

        }
    }

    /**
     * Called from doOnError, so it only reports the error and does not stop it from reaching the
     * subscriber.
     */
    private fun handleEstimateError(params: BookingRequest, e: Throwable) {

        trackNotAvailableFailure(e, params)

    }

    /**
     * Locations and ride type for the estimate come from bookingData, while the repository choice
     * comes from params; getRideSummary passes the same request as both. The triple is ordered
     * service id, country and city, user.
     */
    private fun estimateRide(params: BookingRequest, bookingData: BookingRequest, triple: Triple<Int, CountryCity, User>): Single<RideSummaryUI> {
        val pickUp = bookingData.pickup
        val destination = bookingData.destination

        val (serviceId, countryCity, user) = triple

        // A city id of -1 is sent as null alongside the city name, pickup and destination
        // coordinates, service id and ride type.
        val estimateEstimate: Single<RideEstimate> = serviceRepositoryHelper
            .getGeneralRideRepository(params.knownServiceTypes)
            .getRideEstimate(countryCity.cityId.toNullableCityId(),
                pickUp.latitude,
                pickUp.longitude,
                destination.latitude,
                destination.longitude,
                serviceId = serviceId,
                rideType = bookingData.rideType,
                city = countryCity.cityName)

        // Both the wallet fetch and the estimate must succeed; if either fails, zip fails and the
        // error is tracked before being passed on.
        return Single.zip(
            remoteWalletsUseCase.getRemoteWallets(Unit),
            estimateEstimate,
            summaryMapper(bookingData.pickup, bookingData.destination, user, params.rideType)
        )
            .doOnError { handleEstimateError(params, it) }
    }

    /**
     * Zip waits for all three inputs, and any one failing fails the whole summary; only then is
     * the estimate requested through flatMap.
     */
    fun getRideSummary(params: BookingRequest): Single<RideSummaryUI> {

        val serviceID = serviceTypeIdUseCase.execute(ServiceTypeParams(params.knownServiceTypes))
        val countryCity: io.reactivex.Single<CountryCity> = configurationRepository.getCountryCity().onErrorResumeNext { errorSingle(it) }
        val localUser = localUserUseCase(Unit)

        return Single.zip(serviceID, countryCity, localUser, ::createTriple)
            .flatMap { t ->
                estimateRide(params, params, t)
            }

    }


    companion object {

        private fun <T> errorSingle(it: Throwable) = Single.error<T>(it)

        /**
         * Used as a function reference in getRideSummary's zip, so its parameter order must match
         * the order of the zipped sources.
         */
        private fun createTriple(service: Int, cityCode: CountryCity, user: User) = Triple(service, cityCode,
            user)


    }
}
