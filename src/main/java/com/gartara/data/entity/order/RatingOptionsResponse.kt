/*
 * Converts rating options into the domain form. A null comment becomes an empty string, and each
 * word keeps its priority and title in list order. No sorting by priority happens here.
 */
package com.gartara.data.entity.order

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.order.RatingOptions
import com.google.gson.annotations.SerializedName

class RatingOptionsResponse(
  @SerializedName("rating") val rating: Int,
  @SerializedName("comment") val comment: String?,
  @SerializedName("words") val words: List<WordResponse>,
  @SerializedName("first_purchase") val isFirstPurchase: Boolean
) : ResponseObject<RatingOptions> {
  override fun toDomain() = RatingOptions(
    rating,
    comment.orEmpty(),
    words.map(WordResponse::toDomain),
    isFirstPurchase
  )

  class WordResponse(
    @SerializedName("priority") val priority: Int,
    @SerializedName("title") val title: String
  ) : ResponseObject<RatingOptions.Word> {
    override fun toDomain() = RatingOptions.Word(priority, title)
  }
}
