/*
 * Dagger module that wires the data layer. The interface's Binds methods map each domain
 * repository interface to its implementation, and the companion's Provides methods build the
 * Retrofit feedback service and the preference store that those implementations can receive by
 * injection.
 */
package com.gartara.dradavel.data

import android.content.Context
import com.gartara.dradavel.data.remote.FeedbackRetrofitService
import com.gartara.dradavel.data.repository.ConfigurationRepositoryImpl
import com.gartara.dradavel.data.repository.FeedbackRepositoryImpl
import com.gartara.dradavel.data.repository.InAppReviewRepositoryImpl
import com.gartara.dradavel.domain.repository.ConfigurationRepository
import com.gartara.dradavel.domain.repository.FeedbackRepository
import com.gartara.dradavel.domain.repository.InAppReviewRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import app.datastore.DataStoreManagerImpl
import app.datastore.PreferenceStore
import retrofit2.Retrofit

@Module
interface DataModule {
    @Binds
    fun bindInAppReviewRepository(repository: InAppReviewRepositoryImpl): InAppReviewRepository

    @Binds
    fun bindFeedbackRepository(repository: FeedbackRepositoryImpl): FeedbackRepository

    @Binds
    fun bindConfigurationRepository(repository: ConfigurationRepositoryImpl): ConfigurationRepository

    companion object {
        @Provides
        fun provideReviewRemoteService(retrofit: Retrofit): FeedbackRetrofitService {
            // Retrofit generates the service implementation from the interface's annotations, so a
            // Retrofit instance must be available in the graph.
            return retrofit.create(FeedbackRetrofitService::class.java)
        }

        @Provides
        fun provideDataStore(context: Context): PreferenceStore {
            // Unscoped, so Dagger calls this and builds a new DataStoreManagerImpl under this
            // fixed name for each injection.
            return DataStoreManagerImpl(context, "in_app_reviews_datastore")
        }
    }
}
