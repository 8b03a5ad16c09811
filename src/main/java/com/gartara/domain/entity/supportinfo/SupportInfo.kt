/*
 * Holds the email address and phone number for reaching support.
 */
package com.gartara.domain.entity.supportinfo

data class SupportInfo(
    val email: String,
    val phoneNumber: String
)
