/*
 * Describes a polyline string to draw under a tag, with optional pickup, drop-off and stop
 * markers, a color resource and a zoom default.
 */
package app.map

import app.R.color as ColorRes

data class AddPolyLineDataHolder(
    val polyline: String,
    val tag: String,
    val dropOffMarker: AddMarkerDataHolder? = null,
    val pickupMarker: AddMarkerDataHolder? = null,
    val stopsList: List<AddMarkerDataHolder>? = null,
    val colorRes: Int = ColorRes.defaultPolyline,
    val defaultZoomToPolyline: Boolean = true
)
