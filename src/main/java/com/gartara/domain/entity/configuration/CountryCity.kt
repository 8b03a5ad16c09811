/*
 * Describes a city within a country and maps country ISO codes to CountryIso2AlphaCode values.
 */
package com.gartara.domain.entity.configuration

data class CountryCity(
    val cityId: Int,
    val cityName: String,
    val countryId: Int,
    val countryIsoCode: String,
    val currency: String,
)

/**
 * Skips NIGERIA, returns the first remaining value whose matches accepts this string, and falls
 * back to UGANDA when none does.
 */
fun String.countryCodeToCountry() : CountryIso2AlphaCode {
    return CountryIso2AlphaCode
        .values()
        .filter { it !=  CountryIso2AlphaCode.NIGERIA }
        .firstOrNull { it.matches(this) } ?: CountryIso2AlphaCode.UGANDA
}

fun CountryCity.getCountryCode() = countryIsoCode.countryCodeToCountry()

fun CountryIso2AlphaCode.getFullWhatsAppNumber(): String {
    return this.phoneCode + this.whatsAppNumber
}
