/*
 * ISDN identity result with a score; fullName joins both names with a space.
 */
package com.gartara.kyc_api.domain

data class ISDNIdentityVerification(
        val firstName: String?,
        val lastName: String?,
        val verifiedName: String?,
        val score: Double
) {

    val fullName: String?
        get() = firstName + " " + lastName
}
