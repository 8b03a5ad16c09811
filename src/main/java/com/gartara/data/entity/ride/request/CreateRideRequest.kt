/*
 * Describes a ride to create. It holds origin and destination as LocationRequest, a required
 * integer wallet id, and optional city, driver and passenger fields. The secondary constructor
 * lets callers pass domain Location objects. It converts each one through LocationRequest and then
 * delegates to the primary constructor.
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.place.Location

class CreateRideRequest(
    @SerializedName("origin")                       val origin: LocationRequest,
    @SerializedName("destination")                  val destination: LocationRequest,
    @SerializedName("wallet_id")                    val walletId: Int,
    @SerializedName("city_id")                      val cityId: Int?,
    @SerializedName("driver_id")                    val driverId: Int?,
    @SerializedName("passenger_first_name")         val firstName: String?,
    @SerializedName("passenger_last_name")          val lastName: String?,
    @SerializedName("passenger_phone_number")       val phoneNumber: String?,
    @SerializedName("passenger_id")                 val passengerId: String?
) {
    /**
     * The argument order mirrors the primary constructor, so swapping two of the nullable String
     * parameters would compile but put passenger data under the wrong JSON key.
     */
    constructor(
        origin: Location,
        destination: Location,
        walletId: Int,
        cityId: Int?,
        driverId: Int?,
        firstName: String?,
        lastName: String?,
        phoneNumber: String?,
        passengerId: String?
    ) : this(
        LocationRequest(origin),
        LocationRequest(destination),
        walletId,
        cityId,
        driverId,
        firstName,
        lastName,
        phoneNumber,
        passengerId
    )
}
