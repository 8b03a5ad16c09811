@file:JvmName("CountryResponseKt")

package com.gartara.kyc.data.entity

import com.gartara.kyc_api.domain.Country

/**
 * Extension function mapping the [CountryResponse] instance to the domain [Country] instance
 */
internal fun CountryResponse.toDomain(): Country {
    // officialName is not carried into the domain Country.
    return Country(this.id, this.name, this.isoAlpha2Code, this.isoAlpha3Code)
}
