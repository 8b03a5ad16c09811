/*
 * Carries one map marker's options, its tag, an optional circle and whether to zoom to it.
 */
package app.map

import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.MarkerOptions

data class AddMarkerDataHolder(
    val markerOptions: MarkerOptions,
    val tag: String,
    val circleOptions: CircleOptions? = null,
    val zoomTo: Boolean = false
)
