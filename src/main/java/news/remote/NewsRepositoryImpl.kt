/*
 * Fulfils the news repository by passing each city news request unchanged to the remote news
 * source, which is imported under an alias because it shares this class's name.
 */
package news.remote

import app.repository.NewsRepository
import com.gartara.domain.entity.news.News
import io.reactivex.Single
import news.NewsRepositoryImpl as NewsRemoteDataSource

/**
 * This class represents an implementation for [NewsRepository]
 */
class NewsRepositoryImpl(private val newsRemoteDataSource: NewsRemoteDataSource) : NewsRepository {
    override fun getNews(cityId: Int): Single<List<News>> {
        return newsRemoteDataSource.getNewsByCity(cityId)
    }
}
