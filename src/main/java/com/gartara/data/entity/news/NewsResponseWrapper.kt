/*
 * Unwraps the single news object under "data" into a one-element list, the shape
 * ResponseObject<List<News>> requires.
 */
package com.gartara.data.entity.news

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.news.News
import com.google.gson.annotations.SerializedName

class NewsResponseWrapper(
    @SerializedName("data") val data: NewsResponse
) : ResponseObject<List<News>> {
    override fun toDomain() = listOf(data.toDomain())
}
