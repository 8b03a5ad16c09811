package app.map

import mapoptions.CircleSpec
import mapoptions.MarkerSpec

/**
 * A marker to add to the map, identified by tag, with an optional circle.
 */
data class AddMarkerDataHolder(
    val markerOptions: MarkerSpec,
    val tag: String,
    val circleOptions: CircleSpec? = null,
    val zoomTo: Boolean = false
)
