package com.gartara.domain.entity.place

/**
 * One autocomplete suggestion for a typed place: its id (to fetch the details), the main and
 * secondary lines shown in the list, and the full address.
 */
data class PlacePrediction(
    val placeId: String,
    val mainText: String,
    val secondaryText: String,
    val description: String
)
