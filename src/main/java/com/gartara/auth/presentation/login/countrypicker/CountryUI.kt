package com.gartara.auth.presentation.login.countrypicker

/**
 * Our UI layer model to represent countries, exposing the ISO alpha code, country name,
 * country code and the resource ID of the flag
 *
 * @param isoAlphaCode ISO alpha code as a string
 * @param flagResId resource ID of the flag image
 * @param countryName full name of the country
 * @param countryCode phone code of the country as a string
 */
data class CountryUI(
    val isoAlphaCode: String,
    val flagResId: Int,
    val countryName: String,
    val countryCode: String,
)
