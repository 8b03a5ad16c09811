/*
 * Supplies airtime dependencies from a companion object: a preference store backed by a named data
 * store, plus airtime and withdraw service interfaces that Retrofit creates from the instance the
 * caller passes in.
 */
package airtime.di

import android.content.Context
import app.datastore.DataStoreManagerImpl
import app.datastore.PreferenceStore
import com.gartara.airtime.data.remote.AirtimeService
import com.gartara.airtime.data.remote.WithdrawService
import retrofit2.Retrofit

interface AirtimeModule {

    companion object Providers {

        fun provideAirtimeDataStore(context: Context): PreferenceStore =
            DataStoreManagerImpl(context, "AIRTIME_DATASTORE")

        fun provideAirtimeService(retrofit: Retrofit) = retrofit.create(AirtimeService::class.java)

        fun provideWithdrawService(retrofit: Retrofit) = retrofit.create(WithdrawService::class.java)
    }
}
