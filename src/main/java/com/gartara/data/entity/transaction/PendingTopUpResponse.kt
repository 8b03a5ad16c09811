/*
 * Reports whether any pending top-up exists, based only on whether the server's data array has
 * entries.
 */
package com.gartara.data.entity.transaction

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.transaction.PendingTopUp

data class PendingTopUpResponse(
        @SerializedName("data") val data: List<Any>
) : ResponseObject<PendingTopUp> {
    /**
     * Item contents are ignored; only emptiness matters.
     */
    override fun toDomain(): PendingTopUp = PendingTopUp(data.isNotEmpty())
}
