/*
 * Extension that wraps the receiver Location in PlaceDetails under a given place id.
 */
@file:JvmName("PlaceDetailsKt")

package com.gartara.domain.entity.place

fun Location.getPlaceDetailsObject(placeId: String = ""): PlaceDetails {
    return PlaceDetails(placeId, this)
}
