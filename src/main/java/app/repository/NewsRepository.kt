/*
 * Declares one lookup that returns the news list for a city id.
 */
package app.repository

import com.gartara.domain.entity.news.News
import io.reactivex.Single

interface NewsRepository {
    fun getNews(cityId: Int): Single<List<News>>
}
