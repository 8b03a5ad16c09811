/*
 * Hilt wiring for ViewModels that binds three repository interfaces to their implementations and
 * provides a preference store and four Retrofit service interfaces built from the injected
 * Retrofit. The services are ViewModel-scoped, so everything injected into one ViewModel shares
 * the same service objects, and each new ViewModel gets new ones.
 */
package com.gartara.buydata.data

import android.content.Context
import com.gartara.buydata.data.remote.BillingRetrofitService
import com.gartara.buydata.data.remote.DataBundleRetrofitService
import com.gartara.buydata.data.remote.DenariusRetrofitService
import com.gartara.buydata.data.remote.InvoicingRetrofitService
import com.gartara.buydata.data.repository.BillingRepositoryImpl
import com.gartara.buydata.data.repository.ConfigurationRepositoryImpl
import com.gartara.buydata.data.repository.DataBundleRepositoryImpl
import com.gartara.buydata.domain.repository.BillingRepository
import com.gartara.buydata.domain.repository.ConfigurationRepository
import com.gartara.buydata.domain.repository.DataBundleRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ViewModelScoped
import app.datastore.DataStoreManagerImpl
import app.datastore.PreferenceStore
import retrofit2.Retrofit

@Module
@InstallIn(ViewModelComponent::class)
internal interface DataModule {

    /**
     * A Binds method has no body, so Dagger needs BillingRepositoryImpl, like the other two
     * implementations, to be injectable itself.
     */
    @Binds
    fun bindBillingRepo(repo: BillingRepositoryImpl): BillingRepository

    @Binds
    fun bindDataBundleRepo(repo: DataBundleRepositoryImpl): DataBundleRepository

    @Binds
    fun bindConfigRepo(repo: ConfigurationRepositoryImpl): ConfigurationRepository

    /**
     * The provider methods sit in the companion because an abstract module that uses Binds cannot
     * hold instance Provides methods.
     */
    companion object {
        /**
         * This provider is unscoped, so each injection builds a new DataStoreManagerImpl, and all
         * of them use the same store name.
         */
        @Provides
        fun provideDataStore(@ApplicationContext context: Context): PreferenceStore =
            DataStoreManagerImpl(context, "buydata_data_store")

        @ViewModelScoped
        @Provides
        fun provideBundleRemoteService(retrofit: Retrofit): DataBundleRetrofitService {
            // create builds a dynamic proxy that turns each annotated interface method into an
            // HTTP call.
            return retrofit.create(DataBundleRetrofitService::class.java)
        }

        @ViewModelScoped
        @Provides
        fun provideDenariusService(retrofit: Retrofit): DenariusRetrofitService {
            return retrofit.create(DenariusRetrofitService::class.java)
        }

        @ViewModelScoped
        @Provides
        fun providerInvoiceRemoteService(retrofit: Retrofit): InvoicingRetrofitService {
            return retrofit.create(InvoicingRetrofitService::class.java)
        }

        @ViewModelScoped
        @Provides
        fun providerBillsRemoteService(retrofit: Retrofit): BillingRetrofitService {
            return retrofit.create(BillingRetrofitService::class.java)
        }
    }
}
