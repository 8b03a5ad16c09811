package com.gartara.kyc.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these from JSON, so any field can be null when the key is absent.
 */
internal data class DocumentFaceResponse(@SerializedName("id") val id: String?,
@SerializedName("tag") val tag: String?,
@SerializedName("original_url") val url: String? // Nullable link to the original image for this face
)
