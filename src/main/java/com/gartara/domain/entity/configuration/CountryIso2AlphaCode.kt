/*
 * Maps each supported country to its code, default city and phone prefix, and checks country codes
 * and phone numbers against them.
 */
package com.gartara.domain.entity.configuration

import com.gartara.domain.entity.ride.WhereIAm
import java.util.Locale

enum class CountryIso2AlphaCode(val code: String, val defaultCity: String, val phoneCode: String, val whatsAppNumber: String) {
    UGANDA("UG", "KLA", "+256", "200000000"),
    KENYA("KE", "NBO", "+254", "200000001"),
    NIGERIA("NG", "NGN", "+234", "");

    fun asWhereAmI() = WhereIAm(this.code.lowercase(Locale.ROOT), defaultCity.lowercase(Locale.ROOT))

    /**
     * The comparison ignores case, so "ug" matches UGANDA.
     */
    fun matches(countryCode: String) = code.equals(countryCode.toUpperCase(Locale.ROOT), ignoreCase = true)

    /**
     * This is a plain prefix test, so a number written without the leading "+" never matches.
     */
    fun matchPhoneCode(phoneNumber: String) = phoneNumber.startsWith(phoneCode)
}
