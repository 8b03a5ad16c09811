package app.gms

/**
 * Whether the device is eligible for GMS, together with the availability status code.
 */
data class GMSAvailabilityResult(
    val isEligibleForGMS: Boolean,
    val statusCode: Int
)
