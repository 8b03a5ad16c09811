/*
 * Gson-mapped user record whose computed properties split the stored name into first and last
 * parts and make the phone number start with a plus sign.
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName

data class UserDetailsPayload(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("metadata") val metadata: UserDetailsMetadataPayload
) {
    // Only a name of exactly two words is split; otherwise the whole name is the first name
    val firstName: String get() {
        val nameSplit = name.trim().split("\\s+".toRegex())
        return if (nameSplit.size == 2) {
            nameSplit.firstOrNull() ?: ""
        } else {
            // Returns the untrimmed original name, so one word or three or more words all end up
            // here.
            name
        }
    }
    val lastName: String get() {
        // Mirrors firstName: "Ana Lopez" gives "Lopez", while "Ana" or "Ana Maria Lopez" gives an
        // empty last name.
        val nameSplit = name.trim().split("\\s+".toRegex())
        return if (nameSplit.size == 2) {
            nameSplit.lastOrNull() ?: ""
        } else {
            ""
        }
    }

    /**
     * The check is case-sensitive; "15550100" becomes "+15550100", and "+15550100" is returned
     * unchanged.
     */
    val properlyFormattedPhoneNumber
        get() = if (phoneNumber.startsWith("+", false)) phoneNumber else "+$phoneNumber"

}
