/*
 * Phone identity that is valid only when both parts are non-empty; validity is computed once at
 * construction.
 */
package com.gartara.kyc_api.domain

data class DeviceAccount(
        val countryCode: String?,
        val phone: String?
) {
    val isValid: Boolean = countryCode != null && countryCode.length != 0 && phone != null && phone.length != 0
    val internationalPhoneNumber: String?
        get() = countryCode + phone
}
