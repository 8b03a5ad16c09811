/*
 * Copies the five text fields of a News entity into a NewsItem one to one, and nulls pass straight
 * through.
 */
package news2

import com.gartara.domain.entity.news.News

class NewsItemMapper {

    fun toNewsItem(news: News): NewsItem {
        return NewsItem(
                title = news.title,
                summary = news.summary,
                summaryImage = news.summaryImage,
                description = news.description,
                descriptionImage = news.descriptionImage
        )
    }
}
