/*
 * Builds the ride options shown before booking, one RideSummaryUI per price estimate.
 * getRideSummaries zips the service type id, country and city, local user and the Airtel check
 * into a Quatr. importantEstimates then zips ride estimates, tier matching, nearby drivers and
 * remote wallets. Each estimate gets wallet prices with any voucher applied and a default wallet
 * where possible. It is flagged busy when its tier lacks nearby drivers, and the list is ordered
 * by display position, highest first. Any failing source fails the whole Single.
 */
package app.di.factories

import analytics.CompositeAnalyticsProvider
import app.analytics3.RideAnalytics
import app.analytics3.SendAnalytics
import app.di.providers2.ServiceRepositoryProvider
import app.injection.services.GetServiceTypeIdUseCase
import app.injection.services.GetServiceTypeIdParams as ServiceTypeParams
import app.repository.ConfigurationRepository2 as IConfigurationRepository
import app.request.model.LocationInfo
import app.request.model.ParcelDelivery
import app.user.GetLocalUserUseCase
import app.wallet8.AirtelCheckUseCase
import app.wallet8.GetRemoteWalletsUseCase
import com.gartara.auth_api.domain.User
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.base.Quatr
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.RideEstimate
import com.gartara.domain.entity.ride.RideSummaryUI
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.SendDetails
import com.gartara.domain.entity.ride.TierMatching
import com.gartara.domain.entity.ride.TierType
import com.gartara.domain.entity.ride.WalletEstimate
import com.gartara.domain.entity.user.FeatureFlags
import com.gartara.domain.entity.wallet.Wallet
import com.gartara.domain.entity.wallet.WalletType
import io.reactivex.Single

class RideSummaryUseCase(
    private val configurationRepository: IConfigurationRepository,
    private val getLocalUserUseCase: GetLocalUserUseCase,
    private val getRemoteWalletsUseCase: GetRemoteWalletsUseCase,
    private val getServiceTypeIdUseCase: GetServiceTypeIdUseCase,
    private val serviceRepositoryHelper: ServiceRepositoryProvider,
    private val analyticsService: CompositeAnalyticsProvider,
    private val getNearestDriversUseCase: NearbyDriversUseCase,
    private val getTiersMatchingUseCase: GetTiersMatchingUseCase,
    private val isAirtelEnabledUseCase: AirtelCheckUseCase,
) {

    fun getRideSummaries(
        params: BookingRequest
    ): Single<List<RideSummaryUI>> {

        val serviceTypeId = getServiceTypeIdUseCase.execute(ServiceTypeParams(params.knownServiceTypes))
        val countryCity = configurationRepository.getCountryCity()
            .onErrorResumeNext {
                Single.error(it)
            }
        val localUser = getLocalUserUseCase(Unit)
        val airtelEnabled = isAirtelEnabledUseCase.buildUseCaseSingle(Unit)

        // zip emits only when all four sources succeed; the first error from any of them ends the
        // result with that error.
        return Single.zip(
            serviceTypeId,
            countryCity,
            localUser,
            airtelEnabled,
            ::packParams
        ).flatMap {
            // The same request object is passed as both params and generalParams.
            importantEstimates(this, params, params, it)
        }

    }

    /**
     * Produces one WalletEstimate per payment estimate whose wallet type the user owns; payment
     * types with no matching wallet are skipped. With a voucher, open estimates of accepted wallet
     * types are first reset to their original bounds and then discounted. Closed estimates take
     * the voucher's closed value.
     */
    private fun buildWalletEstimates(
        walletList: List<Wallet>,
        rideEstimate: RideEstimate
    ): List<WalletEstimate> {

        val walletEstimates = mutableListOf<WalletEstimate>()
        rideEstimate.paymentEstimate.forEach { payment ->
            val wallet =
                walletList
                    .sortedWith(DefaultWalletComparator())
                    .firstOrNull { it.walletType == payment.walletType }

            wallet?.let { currentWallet ->
                walletEstimates += WalletEstimate.getWalletEstimate(
                    wallet = currentWallet,
                    paymentEstimate = payment,
                    rideEstimate = rideEstimate,
                    priceEstimateId = rideEstimate.priceEstimateId
                )
            }
        }

        rideEstimate.voucher?.let { voucher ->
            val voucherEstimate = rideEstimate.paymentEstimate.firstOrNull {
                it.walletType == WalletType.VOUCHER
            }

            // Only an explicit cashlessOnly of false opens the voucher to every wallet type. A
            // true value, a null flag or a missing promo limits it to CREDIT and BUSINESS, so CASH
            // then keeps its undiscounted price.
            val promoAccepted = if (voucher.promo?.cashlessOnly == false) {
                WalletType.values().toList()
            } else {
                arrayListOf(WalletType.CREDIT, WalletType.BUSINESS)
            }

            // This reset pass runs over all estimates before the voucher pass below. So the
            // voucher pass sees min and max restored from the original values wherever those are
            // non-null.
            walletEstimates.forEach { walletEstimate ->
                if (promoAccepted.contains(walletEstimate.wallet.walletType)) {
                    if (walletEstimate.estimate is WalletEstimate.Estimate.OpenEstimate) {
                        walletEstimate.estimate.let {
                            it.originalMaxEstimate?.let { maxEstimate ->
                                it.maxEstimate = maxEstimate.toDouble()
                            }
                            it.originalMinEstimate?.let { minEstimate ->
                                it.minEstimate = minEstimate.toDouble()
                            }
                        }
                    }
                }
            }

            walletEstimates.forEach { walletEstimate ->
                if (promoAccepted.contains(walletEstimate.wallet.walletType)) {
                    voucherEstimate?.let { payment ->
                        if (walletEstimate.estimate is WalletEstimate.Estimate.OpenEstimate) {
                            walletEstimate.estimate.let {
                                val rawMin = payment.minEstimate
                                val rawMax = payment.maxEstimate

                                // An open estimate is discounted only when the voucher payment has
                                // both a minimum and a maximum; otherwise it keeps the reset
                                // bounds.
                                if (rawMin != null && rawMax != null)
                                    it.applyVoucher(rawMin, rawMax)
                            }
                        }

                        if (walletEstimate.estimate is WalletEstimate.Estimate.ClosedEstimate) {
                            walletEstimate.estimate.let {
                                payment.closedEstimate?.let { rawValue ->
                                    it.applyVoucher(rawValue.toDouble())
                                }

                                // A 100 percent discount calls applyVoucher(0.0) after any
                                // closedEstimate call, so zero is the last value applied.
                                if (payment.discountPercent == 100.0) {
                                    it.applyVoucher(0.0)
                                }
                            }
                        }
                    }
                }
            }
        }

        return walletEstimates
    }

    /**
     * Orders default wallets before non-default ones. With o1 not default and o2 default,
     * compareValues(true, false) is positive, so o1 sorts after o2.
     */
    class DefaultWalletComparator : Comparator<Wallet> {
        override fun compare(o1: Wallet, o2: Wallet): Int {
            return compareValues(o2.isDefault, o1.isDefault)
        }
    }

    /**
     * Expands the tier types that have nearby drivers into the tiers they can serve. An empty
     * tiersMap keeps the available set unchanged; otherwise only mapped values count. For example,
     * available {A} with map {A to [A, B]} gives {A, B}, and an available type missing from the
     * map adds nothing.
     */
    private fun matchingTierTypes(
        tiersMatching: TierMatching,
        availableVehicleType: Set<TierType>
    ): Set<TierType> {
        val availableTierTypes = mutableSetOf<TierType>()
        if (tiersMatching.tiersMap.isEmpty()) {
            availableTierTypes.addAll(availableVehicleType)
        } else {
            availableVehicleType.forEach { tierType ->
                tiersMatching.tiersMap[tierType]?.let {
                    availableTierTypes.addAll(it)
                }
            }
        }
        return availableTierTypes
    }

    /**
     * Assembles one RideSummaryUI from an estimate. It holds the wallet prices, a default wallet
     * where one can be chosen, and the voucher's own estimate. The route comes from the estimate
     * and the addresses from the request.
     */
    private fun buildRideSummary(
        pickup: Location,
        destination: Location,
        user: User,
        rideType: RideType,
        walletList: List<Wallet>,
        rideEstimate: RideEstimate,
        isBusy: Boolean
    ): RideSummaryUI {


        val walletsEstimate = buildWalletEstimates(
            walletList,
            rideEstimate,
        )
        // Runs after the voucher pass, so the default chosen here does not change any computed
        // price.
        ensureDefaultWallet(walletsEstimate)
        // A voucher estimate is built only when the ride estimate has a voucher and a VOUCHER
        // payment entry; if either is missing it stays null.
        val voucherEstimate = rideEstimate.voucher?.let { voucher ->
            rideEstimate.paymentEstimate.firstOrNull { it.walletType == WalletType.VOUCHER }?.let {
                RideSummaryUI.VoucherEstimate(
                    voucher = voucher,
                    currency = rideEstimate.currency,
                    estimate = WalletEstimate.getEstimate(
                        walletType = WalletType.VOUCHER,
                        paymentEstimate = it,
                        priceEstimateId = rideEstimate.priceEstimateId
                    ),
                    promo = voucher.promo
                )
            }
        }

        return RideSummaryUI(
            estimatesList = walletsEstimate,
            polyline = rideEstimate.polyline,
            duration = rideEstimate.duration,
            distance = rideEstimate.distance,
            origin = rideEstimate.origin.withAddress(pickup.address),
            dropOff = rideEstimate.destination.withAddress(destination.address),
            voucherEstimate = voucherEstimate,
            priceEstimateId = rideEstimate.priceEstimateId,
            priceEstimatePolyline = rideEstimate.polyline,
            // cash is enabled by the feature flag, and always for boda rides
            supportsCashPayments = user.getFeatureFlag(FeatureFlags.CAR_RIDE_CASH_ENABLED.toString(), true)
                    || rideType == RideType.BODA,
            tierData = rideEstimate.tierData,
            promoX = rideEstimate.promoX,
            isEvAvailable = rideEstimate.isEvAvailable,
            isBusy = isBusy
        )
    }


    /**
     * Takes the receiver as useCase; the only shown caller passes this, so every useCase member is
     * this instance's own.
     */
    private fun importantEstimates(
        useCase: RideSummaryUseCase,
        params: BookingRequest,
        generalParams: BookingRequest,
        packedParams: Quatr<Int, CountryCity, User, Boolean>
    ): Single<List<RideSummaryUI>> {
        val (serviceTypeId, countryCity, user, isAirtelEnabled) = packedParams
        // The repository is chosen by params, while ride type, service type and stops come from
        // generalParams. Stops are sent only for a RideWithStopsParams, and a null list becomes
        // empty.
        val general =
            useCase.serviceRepositoryHelper.getGeneralRideRepository(params.knownServiceTypes)
                .getRideEstimates(
                    useCase.cityIdOrNull(countryCity.cityId),
                    params.pickup.latitude,
                    params.pickup.longitude,
                    params.destination.latitude,
                    params.destination.longitude,
                    serviceTypeId,
                    generalParams.rideType,
                    countryCity.cityName,
                    generalParams.knownServiceTypes,
                    isAirtelEnabled,
                    (generalParams as? RideWithStopsParams)?.stops.orEmpty().toMutableList()
                )

        // Tier matching takes no input and is fetched once for all estimates.
        val tiers = useCase.getTiersMatchingUseCase.execute(Unit)

        val nearbyDrivers = useCase.getNearestDriversUseCase.findNearbyDrivers(
            NearbyDriversUseCase.Params(
                type = generalParams.rideType,
                limitDriverCount = false,
                defaultLatLng = params.pickup
            )
        ).map {
            // The tier types with drivers are the distinct vehicle subtypes mapped through the
            // ride type. The ride type's default tier is added to them even when no drivers are
            // found.
            it.groupBy { driver -> driver.vehicleSubType }
                .keys.map { categoryType ->
                    params.rideType.getTierType(categoryType)
                }.plus(
                    params.rideType.getDefaultTierType()
                ).toSet()
        }

        // Wallets are fetched once, and the same list is shared by every estimate's summary.
        val wallets = useCase.getRemoteWalletsUseCase.getRemoteWallets(Unit)
        return Single.zip(
            general,
            tiers,
            nearbyDrivers,
            wallets,
        ) { generalRides, tiersMatching, availableVehicleTypes, walletS ->
            val corAvailableVehicleTypes =
                useCase.matchingTierTypes(tiersMatching, availableVehicleTypes)
            Triple(generalRides, corAvailableVehicleTypes, walletS)
        }
            .map { (it, availableTierTypes, wallets) ->
                it.map { estimate ->
                    useCase.buildRideSummary(
                        generalParams.pickup,
                        generalParams.destination,
                        user,
                        params.rideType,
                        wallets,
                        estimate,
                        // a tier without a matching nearby driver is busy
                        !availableTierTypes.contains(estimate.tierData.tierType)
                    )
                }.sortedWith(Comparator { a, b ->
                    compareValues(a.tierData.displayPosition, b.tierData.displayPosition)
                }).reversed()
            }
            .doOnError {
                // Tracking runs as a side effect; the original error still reaches subscribers.
                useCase.trackNotAvailable(it, params)
            }
    }

    private fun trackNotAvailable(error: Throwable, params: BookingRequest) {
        // Only Failure.NotAvailableForPickUp is tracked; every other error returns without
        // analytics.
        if (error !is Failure.NotAvailableForPickUp) return
        when (params.knownServiceTypes) {
            KnownServiceTypes.RIDE -> {
                // The RIDE branch assumes the request is a RideWithStopsParams and the SEND branch
                // a PackageBookingRequest. Any other class throws ClassCastException inside
                // doOnError.
                params as RideWithStopsParams
                analyticsService.setUserProperty(
                    RideAnalytics.trackSearchingDriverNotAvailable(
                        LocationInfo(
                            params.pickup
                        ), LocationInfo(params.destination)
                    )
                )
            }
            KnownServiceTypes.SEND -> {
                params as PackageBookingRequest
                // SEND tracking rebuilds a ParcelDelivery from the request's pickup, destination,
                // sender, recipient, their instructions and the package details.
                val sendDetails = SendDetails.Instruction(
                    params.senderWithInstructions, params.recipientWithInstructions
                )
                val sendDelivery = ParcelDelivery(
                    params.pickup,
                    params.destination,
                    params.sender,
                    params.recipient,
                    sendDetails, params.packageDetails
                )
                analyticsService.setUserProperty(
                    SendAnalytics.searchingForGartaraNotAvailable(
                        sendDelivery
                    )
                )
            }
            else -> {}
        }

    }

    /**
     * The value -1 means no city and maps to null; any other id, such as 12, passes through
     * unchanged.
     */
    private fun cityIdOrNull(cityId: Int) = if (cityId == -1) null else cityId

    /**
     * Zipper for getRideSummaries; the Quatr order must match the destructuring in
     * importantEstimates.
     */
    private fun packParams(
        serviceTypeId: Int,
        countryCity: CountryCity,
        user: User,
        isAirtelEnabled: Boolean
    ) = Quatr(serviceTypeId, countryCity, user, isAirtelEnabled)

    /**
     * Uses copy to return a location with only the address replaced.
     */
    private fun Location.withAddress(newAddress: String) =
        copy(address = newAddress)

    private fun ensureDefaultWallet(list: List<WalletEstimate>) {
        // Mark a default wallet when none is set. First Credit, then Cash, then Business
        if (list.none { it.wallet.isDefault }) {
            val credit = list.firstOrNull { walletEstimate ->
                walletEstimate.wallet.walletType == WalletType.CREDIT
            }
            val cash = list.firstOrNull { walletEstimate ->
                walletEstimate.wallet.walletType == WalletType.CASH
            }
            val business = list.firstOrNull { walletEstimate ->
                walletEstimate.wallet.walletType == WalletType.BUSINESS
            }
            (credit ?: cash ?: business)?.apply {
                // The flag is set on the Wallet object held by the estimate, so anything else
                // holding that object sees it as default.
                wallet.isDefault = true
            }
        }
    }

}
