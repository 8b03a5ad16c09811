package com.gartara.domain.entity.configuration

/**
 * How far (in kilometres) a pick-up may be from the customer before the app warns that it is
 * far, for one city. The default, 0, is what the app keeps when the city has no setting: no
 * warning distance.
 */
data class AppDistanceSetting(
    val distanceInKilometers: Float,
    val forCityId: Int
) {
    companion object {
        fun default() = AppDistanceSetting(0f, 0)
    }
}
