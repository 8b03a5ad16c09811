package com.gartara.data.entity.order

import com.gartara.data.entity.base.pagination.PaginationMetaResponse
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.order.Order
import com.google.gson.annotations.SerializedName

/**
 * Maps each page entry in order; one unknown service type fails the whole page.
 */
class PaginationOrderResponse(
  @SerializedName("data") val data: List<OrderResponse>,
  @SerializedName("meta") val meta: PaginationMetaResponse
) : ResponseObject<PaginationObject<Order>> {
  override fun toDomain() = PaginationObject(
    data.map(OrderResponse::toDomain),
    meta.toDomain()
  )
}
