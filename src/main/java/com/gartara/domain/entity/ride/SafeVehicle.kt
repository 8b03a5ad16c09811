package com.gartara.domain.entity.ride

import android.os.Parcelable

/**
 * Common driver identity shared by GartaRa and SafeCar; each subclass implements parceling
 * itself.
 */
abstract class SafeVehicle(
        open val vehicleId: String,
        open val driverUUID: String?,
        open val firstName: String,
        open val lastName: String,
        open val phoneNumber: String
) : Parcelable
