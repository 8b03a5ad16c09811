package com.gartara.kyc_api.domain

/**
 * Every field is nullable, including both ISO codes.
 */
data class Country(
        val id: String?,
        val name: String?,
        val isoAlpha2Code: String?, // e.g KE, GH
        val isoAlpha3Code: String? // e.g. KEN, GHA etc
) {

}
