/*
 * Declares ride booking on top of GeneralRideRepository for Service.Ride. It covers location and
 * ride type checks, ride requests, stops, nearest drivers, optional services and clearing the
 * ride.
 */
package app.repository

import app.di.factories.NearestDriver
import com.gartara.domain.entity.base.OptionalBox
import com.gartara.domain.entity.dpo_card.DpoCard
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.OnBehalfPassengerData
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.WhereIAm
import com.gartara.domain.entity.wallet.Wallet
import io.reactivex.Completable
import io.reactivex.Single

interface RideRepository : GeneralRideRepository<Service.Ride> {
    /**
     * Single<Unit> carries no data, so success or error is the whole answer.
     */
    fun checkLocationAvailability(location: Location): Single<Unit>

    fun selectRideType(rideType: RideType): Completable

    fun clearRideSelection(): Completable

    fun isRideTypeAvailable(rideType: RideType): Single<Boolean>

    /**
     * wallet, driverReferenceNumber, priceEstimatePolyline, centralWalletUUID, tripNote, dpoCard
     * and onBehalfPassengerData are nullable. businessRequestUUID, by contrast, is a required
     * String.
     */
    fun requestRide(
        rideType: RideType,
        vehicleSubType: String,
        pickUp: Location,
        destination: Location,
        wallet: Wallet?,
        driverReferenceNumber: Int?,
        priceEstimateId: Int,
        priceEstimatePolyline: String?,
        currentPhoneNumber: String,
        centralWalletUUID: String?,
        tripNote: String?,
        businessRequestUUID: String,
        dpoCard: DpoCard?,
        autoRematchingEnabled: Boolean,
        useMLDispatch: Boolean,
        userName: String,
        onBehalfPassengerData: OnBehalfPassengerData?
    ): Single<Service.Ride>

    /**
     * hasActiveRide is a Single, while the inherited isRideInProgress is a plain Boolean.
     */
    fun hasActiveRide(): Single<Boolean>

    fun getWhereIAm(lat: Double, lng: Double): Single<WhereIAm>

    fun clearRide(): Completable

    fun setTripStops(tripId: String, locations: List<Location>): Single<Service.Ride>

    /**
     * Each service in the list is wrapped in an OptionalBox.
     */
    fun getOptionalServices(): Single<List<OptionalBox<Service>>>

    fun getNearestDrivers(
        lat: Double,
        lng: Double,
        rideType: RideType
    ): Single<List<NearestDriver>>

}
