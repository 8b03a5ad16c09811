/*
 * Builds domain News objects with a default value for every field, so callers can create one and
 * override only the fields they need through named arguments.
 */
package com.gartara.data.entity.news

import com.gartara.domain.entity.news.News

class NewsFactory {
    companion object {
        fun providesNews(
            title: String = "news",
            summary: String = "newsSummary",
            summaryImage: String = "https://dummyimage.com/240x180/fff/aaa",
            description: String = "newsDescription",
            descriptionImage: String = "https://dummyimage.com/1024x768/fff/aaa"
        ) = News(title, summary, summaryImage, description, descriptionImage)
    }
}
