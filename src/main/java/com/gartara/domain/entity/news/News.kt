/*
 * Holds a news item's title, summary and description text, each with an image string.
 */
package com.gartara.domain.entity.news

class News (
    val title: String,
    val summary: String,
    val summaryImage: String,
    val description: String,
    val descriptionImage: String
)
