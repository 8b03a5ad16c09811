/*
 * Inline wrapper around a nullable phone number string.
 */
package com.gartara.buydata.domain.model

@JvmInline
value class PhoneNumber(
    val phoneNumber: String?,
) {
    /**
     * "123" becomes "+123"; a null string throws NullPointerException.
     */
    val fullPhoneNumber: String
        get() = if (!phoneNumber!!.startsWith("+")) {
            "+$phoneNumber"
        } else {
            phoneNumber
        }
}
