/*
 * Supplies the wallet-interest data layer's dependencies. The repository implementation is exposed
 * through its interface, while the companion builds the remote service from a Retrofit instance
 * and creates the preference store that caches data locally.
 */
package com.gartara.wallet_interest.data

import android.content.Context
import app.datastore.DataStoreManagerImpl
import app.datastore.PreferenceStore
import com.gartara.wallet_interest.data.remote.WalletInterestRemoteService
import com.gartara.wallet_interest.data.repository.WalletInterestRepositoryImpl
import com.gartara.wallet_interest.domain.repository.WalletInterestRepository
import retrofit2.Retrofit

interface DataModule {

    fun bindWalletInterestRepository(walletInterestRepositoryImpl: WalletInterestRepositoryImpl): WalletInterestRepository

    companion object {
        /**
         * Retrofit builds the service implementation from the interface's declared endpoints.
         */
        fun provideWalletInterestRetrofitService(retrofit: Retrofit): WalletInterestRemoteService =
            retrofit.create(WalletInterestRemoteService::class.java)

        fun provideDataStore(context: Context): PreferenceStore {
            // The store name is fixed here, so every store created by this function uses the same
            // name.
            return DataStoreManagerImpl(context, "wallet_interest_datastore")
        }
    }
}
