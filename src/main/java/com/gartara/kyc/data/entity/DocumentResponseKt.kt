/*
 * Converts Gson-parsed document and face responses into the kyc_api domain Document and
 * DocumentFace models.
 */
package com.gartara.kyc.data.entity

import com.gartara.kyc_api.domain.Document
import com.gartara.kyc_api.domain.DocumentFace
import com.gartara.kyc_api.domain.VerificationStatus
import java.util.Locale

internal fun DocumentFaceResponse.toDomain() = DocumentFace(
    id,
    tag,
    url
)

internal fun DocumentResponse.toDomain(): Document {
    // Status matching ignores case via Locale.ROOT, so "verified" maps to Verified; any
    // unrecognised value falls back to New.
    val stat = when(status!!.toUpperCase(Locale.ROOT)) {
        "VERIFIED" -> VerificationStatus.Verified
        "PENDING" -> VerificationStatus.InProgress
        "REJECTED" -> VerificationStatus.Rejected(rejectionReason = rejectionReason)
        else -> VerificationStatus.New
    }
    // Faces are not passed into the domain Document.
    return Document(id, stat, completedAt, isAcknowledged)
}
