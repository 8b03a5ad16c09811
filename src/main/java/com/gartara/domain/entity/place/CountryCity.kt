/*
 * Pairs a country code with a city name; equality compares both fields.
 */
package com.gartara.domain.entity.place

data class CountryCity(val countryCode: String, val cityName: String)
