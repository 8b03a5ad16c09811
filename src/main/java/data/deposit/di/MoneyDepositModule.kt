/*
 * Supplies the mobile money deposit dependencies through factory functions on a companion named
 * Providers. Three of them build Retrofit service proxies from the Retrofit instance passed in,
 * and one builds a preference store under a fixed datastore name. Each call returns a new object.
 */
package data.deposit.di

import android.content.Context
import app.datastore.DataStoreManagerImpl
import app.datastore.PreferenceStore
import com.gartara.mobile_money_deposit.data.datasources.remotes.DenariusDatasource
import com.gartara.mobile_money_deposit.data.datasources.remotes.PayGateService
import com.gartara.mobile_money_deposit.data.datasources.remotes.RemoteService
import retrofit2.Retrofit

interface MoneyDepositModule {
    companion object Providers {
        fun provideDenariusDatasource(retrofit: Retrofit): DenariusDatasource = retrofit.create(DenariusDatasource::class.java)
        fun provideDataStore(context: Context): PreferenceStore = DataStoreManagerImpl(context, "MOBILE_MONEY_DEPOSIT_DATASTORE")
        fun providePayGateService(retrofit: Retrofit): PayGateService = retrofit.create(PayGateService::class.java)
        fun provideRemoteService(retrofit: Retrofit): RemoteService = retrofit.create(RemoteService::class.java)
    }
}
