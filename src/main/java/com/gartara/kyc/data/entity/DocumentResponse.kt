package com.gartara.kyc.data.entity

import java.util.Date

import com.google.gson.annotations.SerializedName

/**
 * Server record of a submitted document; faces are not carried into the domain Document.
 */
internal data class DocumentResponse(
        @SerializedName("id") val id: String?, // Document Identifier
        @SerializedName("status") val status: String?, // Status of this Document, e.g. verified, pending or rejected.
        @SerializedName("completed_at") val completedAt: Date?, // Date when this Document processing finished.
        @SerializedName("faces") val faces: List<DocumentFaceResponse>?, // Collection of Document Faces (images)
        @SerializedName("is_acknowledged") val isAcknowledged: Boolean, // Whether this Document was acknowledged or not
        @SerializedName("rejection_reason") val rejectionReason: String? = null)
