package com.gartara.data.entity.communication.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.communications.Communication
import com.google.gson.annotations.SerializedName
import java.util.Date

class CommunicationResponse(
    @SerializedName("id") val communicationId: Int,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("description_image") val descriptionImage: String,
    @SerializedName("was_read") val wasRead: Boolean,
    @SerializedName("created_at") val createdAt: Date
) : ResponseObject<Communication> {

    /**
     * Arguments are positional, so their order must match the Communication constructor;
     * reordering the three String fields would swap their values without a compile error.
     */
    override fun toDomain(): Communication {
        return Communication(
            communicationId,
            title,
            description,
            descriptionImage,
            wasRead,
            createdAt
        )
    }
}
