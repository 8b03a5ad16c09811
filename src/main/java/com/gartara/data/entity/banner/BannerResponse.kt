package com.gartara.data.entity.banner

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.Banner
import com.gartara.domain.entity.BannerPosition
import com.gartara.domain.entity.base.ResponseObject
import java.util.Locale

class BannerResponse(@SerializedName("id") val id: Int,
                     @SerializedName("priority") val priority: Int,
                     @SerializedName("title") val title: String?,
                     @SerializedName("position") val position: String?,
                     @SerializedName("summary_image") val summaryImage: String?,
                     @SerializedName("description") val description: String?,
                     @SerializedName("description_image") val descriptionImage: String?,
                     @SerializedName("deep_link") val deepLink: String?): ResponseObject<Banner> {
    override fun toDomain(): Banner {
        // Missing title, summary image, description and description image become empty strings,
        // while deepLink passes through and may stay null.
        return Banner(id, priority, title.orEmpty(), summaryImage.orEmpty(), description.orEmpty(), descriptionImage.orEmpty(), position?.let {
            return@let try {
                // Upper-casing makes matching case-insensitive, so "bottom" or "Bottom" both
                // resolve to BOTTOM.
                BannerPosition.valueOf(it.toUpperCase(Locale.getDefault()))
            } catch (exception: Exception) {
                // A string with no matching constant falls back to BOTTOM, the same default used
                // when position is null.
                BannerPosition.BOTTOM
            }
        } ?: BannerPosition.BOTTOM, deepLink)
    }
}
