package com.gartara.domain.entity.configuration

/**
 * Pairs a city with its country and the currency used there.
 */
data class CountryCity(
    val cityId: Int,
    val cityName: String,
    val countryId: Int,
    val countryIsoCode: String,
    val currency: String,
)
