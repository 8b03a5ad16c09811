/*
 * Checks phone numbers with libphonenumber, parsing them against the given region. A number the
 * library rejects gets a second chance when it starts with the listed Uganda prefix: its first
 * seven characters are replaced and the rewritten number is checked again. Parse failures yield
 * false instead of throwing.
 */
package phone.validation

import android.content.Context
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber

data class PhoneValidator(
    private val context: Context?
) {
    private val phoneUtil = PhoneNumberUtil.createInstance(context)

    private fun parsePhoneNumber(
        countryISOCode: String,
        phoneNumberWithPlus: String
    ): Phonenumber.PhoneNumber? {
        return try {
            phoneUtil.parse(phoneNumberWithPlus, countryISOCode)
        } catch (e: Exception) {
            null
        }
    }

    private fun findUgandaPrefix(phoneNumber: String): String? {
        val prefixes = arrayOf("+2567")

        for (prefix in prefixes) {
            if (phoneNumber.startsWith(prefix)) {
                return prefix
            }
        }

        return null
    }

    private fun normalizeToUgandaNumber(originalPhoneNumber: String): String? {
        // Strings shorter than seven characters would make replaceRange throw, so they give null.
        // For example, "+256771234567" has its first seven characters, "+256771", replaced with
        // "+256760", giving "+256760234567".
        if (originalPhoneNumber.length >= 7) {
            return originalPhoneNumber.replaceRange(0, 7, "+256760")
        }

        return null
    }

    fun isValidPhoneNumber(
        countryISOCode: String,
        phoneNumberWithPlus: String
    ): Boolean {
        val parsedFullNumber = try {
            phoneUtil.parse(phoneNumberWithPlus, countryISOCode)
        } catch (e: Exception) {
            return false
        }

        val isValid = phoneUtil.isValidNumber(parsedFullNumber)

        if (isValid) {
            return true
        } else {
            val ugandaPrefix = findUgandaPrefix(phoneNumberWithPlus)

            // Only numbers starting with "+2567" are rewritten; any other invalid number gives
            // false.
            return if (ugandaPrefix != null) {
                normalizeToUgandaNumber(phoneNumberWithPlus)?.let { number ->
                    parsePhoneNumber(countryISOCode, number)?.let { phoneUtil.isValidNumber(it) }
                } ?: false
            } else {
                false
            }
        }
    }

    override fun toString(): String = "CustomGartaRaPhoneValidator(context=$context)"
}
