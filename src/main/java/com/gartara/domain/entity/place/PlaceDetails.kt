/*
 * Ties a place id to a Location as a Parcelable data value.
 */
package com.gartara.domain.entity.place

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlaceDetails(val placeId: String, val location: Location) : Parcelable
