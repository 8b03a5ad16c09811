package com.gartara.data.entity.communication.response

import com.gartara.data.entity.base.pagination.PaginationMetaResponse
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.communications.Communication
import com.google.gson.annotations.SerializedName

class PaginationCommunicationResponse(
    @SerializedName("data") val data: List<CommunicationResponse>,
    @SerializedName("meta") val meta: PaginationMetaResponse
) : ResponseObject<PaginationObject<Communication>> {

    /**
     * map keeps the server's item order, and an empty data list still yields a page carrying the
     * converted meta.
     */
    override fun toDomain(): PaginationObject<Communication> {
        return PaginationObject(
            data.map(CommunicationResponse::toDomain),
            meta.toDomain()
        )
    }
}
