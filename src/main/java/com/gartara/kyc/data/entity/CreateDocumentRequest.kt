package com.gartara.kyc.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Model class representing a request to create a new document on the backend
 */
internal data class CreateDocumentRequest(
    @SerializedName("spec_id") val documentSpecificationId: String?,
    @SerializedName("is_active_document") val isActiveOne: Boolean = true
)
