package app.di.factories

import com.gartara.domain.entity.configuration.KnownServiceTypes

/**
 * Options of a ride request for the given [serviceType].
 */
class RideOptions(
    val serviceType: KnownServiceTypes,
    val needWalletRefresh: Boolean = false,
    val needToTrack: Boolean = false
)
