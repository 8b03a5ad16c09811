/*
 * Request body in which Gson writes feedback under the JSON key review.
 */
package com.gartara.dradavel.data.entity

import com.google.gson.annotations.SerializedName

data class PostFeedbackRequest(
    @SerializedName("review")
    val feedback: String?
)
