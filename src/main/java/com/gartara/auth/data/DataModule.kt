/*
 * Maps the auth data layer's repository implementations to their domain interfaces, and builds a
 * preference store and two Retrofit services from a Context or Retrofit passed in.
 */
package com.gartara.auth.data

import android.content.Context
import app.datastore.DataStoreManagerImpl
import app.datastore.PreferenceStore
import com.gartara.auth.data.remote.AuthRetrofitService
import com.gartara.auth.data.remote.UserRetrofitService
import com.gartara.auth.data.repository.AuthRepositoryImpl
import com.gartara.auth.data.repository.ConfigurationRepositoryImpl
import com.gartara.auth.data.repository.UserRepositoryImpl
import com.gartara.auth.data.repository.UserTypeRepositoryImpl
import com.gartara.auth.domain.repository.AuthRepository
import com.gartara.auth.domain.repository.ConfigurationRepository
import com.gartara.auth.domain.repository.UserRepository
import com.gartara.auth.domain.repository.UserTypeRepository
import retrofit2.Retrofit

internal interface DataModule {

    /**
     * Each bind method has no body; it only ties an implementation type to the interface it
     * returns.
     */
    fun bindUserRepository(impl: UserRepositoryImpl): UserRepository

    fun bindAuthRepository(impl: AuthRepositoryImpl): AuthRepository


    fun bindUserTypeRepository(impl: UserTypeRepositoryImpl): UserTypeRepository

    fun bindConfigurationRepository(impl: ConfigurationRepositoryImpl): ConfigurationRepository

    companion object {
        /**
         * Each call constructs a new DataStoreManagerImpl on the fixed name "auth_data_store", so
         * callers sharing one store must reuse the returned value.
         */
        fun provideDataStore(context: Context): PreferenceStore = DataStoreManagerImpl(
            context,
            "auth_data_store"
        )

        /**
         * Retrofit generates the service from the interface; its base URL and converters come from
         * the given Retrofit instance.
         */
        fun provideUserService(retrofit: Retrofit): UserRetrofitService =
            retrofit.create(UserRetrofitService::class.java)

        fun provideAuthService(retrofit: Retrofit): AuthRetrofitService =
            retrofit.create(AuthRetrofitService::class.java)

    }
}
