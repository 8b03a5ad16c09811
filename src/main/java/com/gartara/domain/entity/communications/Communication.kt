package com.gartara.domain.entity.communications

import java.util.Date

/**
 * A message from the company in the user's inbox, and whether the user has read it.
 */
data class Communication(
    val communicationId: Int,
    val title: String,
    val description: String,
    val descriptionImage: String,
    val wasRead: Boolean,
    val createdAt: Date
)
