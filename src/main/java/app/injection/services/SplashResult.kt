/*
 * Lists the start-up outcomes: update prompt, no action, unsupported country, GPS detection error,
 * blocked user and unavailable, plus holders for top-up and ride-type data.
 */
package app.injection.services

import com.gartara.domain.entity.configuration.CheckVersion
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.topup.TopUpNotification

sealed class SplashResult {
    class ForceOrSuggestUpdate(val checkVersion: CheckVersion) : SplashResult()

    object NoAction : SplashResult()

    class TopUp : SplashResult() {
        /**
         * Set after construction; reading it before assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var topUpNotification: TopUpNotification
    }

    class RideTypes : SplashResult() {
        /**
         * Also lateinit, so it must be assigned before any read.
         */
        lateinit var rideTypeList: List<Triple<String, KnownServiceTypes, RideType>>
    }

    object NotSupportedCountry : SplashResult()

    object GpsDetectError : SplashResult()

    object BlockedUser : SplashResult()

    object Unavailable : SplashResult()
}
