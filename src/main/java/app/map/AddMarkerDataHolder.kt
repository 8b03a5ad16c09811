package app.map

import com.google.android.gms.maps.model.CircleOptions as CircleSpec
import com.google.android.gms.maps.model.MarkerOptions as MarkerSpec

/**
 * A marker to add to the map, identified by tag, with an optional circle.
 */
data class AddMarkerDataHolder(
    val markerOptions: MarkerSpec,
    val tag: String,
    val circleOptions: CircleSpec? = null,
    val zoomTo: Boolean = false
)
