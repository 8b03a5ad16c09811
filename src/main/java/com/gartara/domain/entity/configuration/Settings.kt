/*
 * Bundles features, configuration, version check, links and country-city data together.
 */
package com.gartara.domain.entity.configuration

data class Settings(
    val features: Features,
    val configuration: Configuration,
    val version: CheckVersion,
    val links: Links,
    val countryCity: CountryCity
)
