package com.gartara.kyc.data.entity

import com.google.gson.annotations.SerializedName

/**
 * One document type offered for verification, with the faces the user must capture.
 */
internal data class DocumentSpecificationResponse(
        @SerializedName("id") val id: String?, // Document Type Identifier
        @SerializedName("id_type") val idType: String?, // Document Identification Type
        @SerializedName("name") val name: String?, // Document Display Name
        @SerializedName("description") val description: String?, // Document Type Description
        @SerializedName("icon_url") val iconUrl: String?, // URL to Document Type Icon
        @SerializedName("faces") val faceSpecificationSpecs: List<DocumentFaceSpecificationResponse>?)
