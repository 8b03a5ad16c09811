/*
 * Fetches news for a city from the news API; the API's Single goes through modifySingle, inherited
 * from BaseRemoteDataSource, before it reaches callers.
 */
package news

import com.gartara.data.repository.news.data.NewsApi
import com.gartara.domain.entity.news.News
import app.di.injection.BaseRemoteDataSource
import io.reactivex.Single

class NewsRepositoryImpl(
  private val newsApi: NewsApi
) : BaseRemoteDataSource() {

  fun getNewsByCity(cityId: Int): Single<List<News>> =
      modifySingle(newsApi.getNews(cityId))

}
