/*
 * Describes a location update request: how many updates, the interval in milliseconds, the
 * accuracy level and whether cached results are acceptable.
 */
package app.location4

class LocationRequest2 (
    val natureOfUpdates: NatureOfUpdates,
    val intervalInMs: Long,
    val accuracy: Accuracy,
    val allowCachedResults: Boolean
) {

    companion object {

        /**
         * Always builds a continuous request; by default it asks for high accuracy every 2500 ms
         * and allows cached results.
         */
        fun create(
            interval: Long = 2500L,
            accuracy: Accuracy = Accuracy.HIGH,
            allowCachedResults: Boolean = true
        ) = LocationRequest2(NatureOfUpdates.Continuous, interval, accuracy, allowCachedResults)

    }
}
