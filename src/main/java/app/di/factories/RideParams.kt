package app.di.factories

/**
 * The ride to update and the helmet answer to send for it.
 */
data class RideParams(
    val rideId: String,
    val helmetStatus: HelmetStatus
)
