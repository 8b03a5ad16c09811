/*
 * Holds one news item as Gson reads it, mapping the snake_case JSON keys onto properties, and
 * converts it to the domain News by passing the five fields in constructor order.
 */
package com.gartara.data.entity.news

import com.gartara.domain.entity.news.News
import com.google.gson.annotations.SerializedName

class NewsResponse(
    @SerializedName("title") val title: String,
    @SerializedName("summary") val summary: String,
    @SerializedName("summary_image") val summaryImage: String,
    @SerializedName("description") val description: String,
    @SerializedName("description_image") val descriptionImage: String
) {
    fun toDomain() = News(title, summary, summaryImage, description, descriptionImage)
}
