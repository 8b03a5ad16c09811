/*
 * Document record with verification status, completion time, acknowledgement flag and optional
 * rejection reason.
 */
package com.gartara.kyc_api.domain

import java.util.Date

data class Document(
        val id: String?,
        val status: VerificationStatus?,
        val completedAt: Date?,
        val isAcknowledged: Boolean,
        val rejectionReason: String? = null
) {
}
