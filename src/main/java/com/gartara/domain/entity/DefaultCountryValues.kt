/*
 * Compile-time constants for a default country and city: ids, name, lowercase ISO code.
 */
package com.gartara.domain.entity

object DefaultCountryValues {
    const val countryId = 1
    const val cityId = 1
    const val cityName = "kampala"
    const val countryIsoCode = "ug"
}
