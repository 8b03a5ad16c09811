/*
 * Companion-object factory functions that build this module's Retrofit service interfaces and its
 * preference store. Each service function delegates to Retrofit.create on the instance it is
 * given, so every service shares that instance's base URL and converters. The store is a
 * DataStoreManagerImpl opened under one fixed name. Callers supply the configured Retrofit and the
 * Context.
 */
package app.di.remote

import android.content.Context
import app.datastore.DataStoreManagerImpl
import app.datastore.PreferenceStore
import com.gartara.wallet_to_mobile_money.data.datasource.remote.CustomerService
import com.gartara.wallet_to_mobile_money.data.datasource.remote.TransactionsService
import com.gartara.wallet_to_mobile_money.data.datasource.remote.WithdrawalsService
import retrofit2.Retrofit

interface ServiceFactory {
    companion object ServiceProvidersModule {
        fun provideCustomerService(retrofit: Retrofit): CustomerService {
            return retrofit.create(CustomerService::class.java)
        }

        fun provideDataStore(context: Context): PreferenceStore {
            return DataStoreManagerImpl(context, "wallet_to_mobile_money_data_store")
        }

        fun provideWithdrawalsService(retrofit: Retrofit): WithdrawalsService {
            return retrofit.create(WithdrawalsService::class.java)
        }

        fun provideTransactionsService(retrofit: Retrofit): TransactionsService {
            return retrofit.create(TransactionsService::class.java)
        }
    }
}
