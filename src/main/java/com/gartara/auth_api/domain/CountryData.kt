package com.gartara.auth_api.domain

/**
 * Helper class for storing country codes and their corresponding phone codes
 * ISO 3166-1 alpha-2 (Two Letter Codes)
 */
enum class CountryData(val code: String, val phoneCode: String) {
    /**
     * Phone codes have no leading plus or zeros.
     */
    UGANDA("UG", "256"),
    KENYA("KE", "254")
}
