/*
 * Request body that closes an SOS. Gson serializes the private status and comment fields under
 * their own property names.
 */
package com.gartara.data.entity.sos.request

import com.google.gson.annotations.SerializedName

data class CancelSOSRequest(
    @SerializedName("updated_by") private val updatedBy: String,
    private val status: String = "closed",
    private val comment: String = "closed by the requester"
)
