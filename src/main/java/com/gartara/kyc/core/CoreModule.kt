/*
 * Dagger module for the shared core objects. It binds DataStoreManager to its implementation and
 * builds EnvironmentManager from the injected Context. It also builds one Gson that routes sealed
 * classes through SealedClassTypeAdapter. That Gson and the EnvironmentManager feed BaseRetrofit,
 * and four providers hand out properties of that BaseRetrofit, three under @Named qualifiers and
 * one unqualified.
 */
package com.gartara.kyc.core

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.gartara.kyc.core.data.configuration.SealedClassTypeAdapter
import com.gartara.kyc.core.data.local.DataStoreManager
import com.gartara.kyc.core.data.local.DataStoreManagerImpl
import com.gartara.kyc.core.network.converters.WrappedResponseConverterFactory
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named
import app.di3.EnvironmentManagerDependencies
import core.EnvironmentManager
import app.network.BaseRetrofit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.reflect.KClass

@Module
abstract class CoreModule {

    /**
     * Requests for DataStoreManager are satisfied with DataStoreManagerImpl, which Dagger must
     * itself be able to build.
     */
    @Binds
    abstract fun bindDataStoreManager(dataStoreManager: DataStoreManagerImpl): DataStoreManager

    companion object {

        @Provides
        fun provideEnvironmentManager(context: Context): EnvironmentManager {
            // The anonymous dependencies object only forwards the injected Context.
            return EnvironmentManager.create(
                object : EnvironmentManagerDependencies {
                    override fun getContext(): Context = context
                }
            )
        }

        @Provides
        fun provideGson(): Gson = GsonBuilder()
            // Sealed classes are (de)serialized keyed by the name of their concrete subclass
            .registerTypeAdapterFactory(object : TypeAdapterFactory {
                @Suppress("UNCHECKED_CAST")
                override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
                    val rawType = type.rawType.kotlin
                    // Only classes with at least one sealed subclass take this branch; a sealed
                    // class with none, and every other type, falls to the next adapter.
                    return if (rawType.sealedSubclasses.isNotEmpty()) {
                        SealedClassTypeAdapter<T>(rawType as KClass<Any>, gson)
                    } else {
                        // getDelegateAdapter skips this factory, so ordinary types get the adapter
                        // Gson would otherwise choose instead of recursing back here.
                        gson.getDelegateAdapter(this, type)
                    }
                }
            })
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create()

        /**
         * Retrofit offers each type to converter factories in the order they were added, so the
         * wrapped factory is asked first and the plain Gson factory handles what it declines.
         */
        @Provides
        fun provideBaseRetrofit(
            environmentManager: EnvironmentManager,
            okHttpClient: OkHttpClient,
            gson: Gson
        ): BaseRetrofit = BaseRetrofit(
            environmentManager = environmentManager,
            okHttpClient = okHttpClient,
            retrofitBuilderExtension = { builder ->
                builder.addConverterFactory(
                    WrappedResponseConverterFactory(GsonConverterFactory.create(gson))
                )
                builder.addConverterFactory(GsonConverterFactory.create(gson))
            }
        )

        @Provides
        @Named("approve")
        fun provideApproveRetrofit(baseRetrofit: BaseRetrofit): Retrofit =
            baseRetrofit.retrofitN

        @Provides
        @Named("janus")
        fun provideJanusRetrofit(baseRetrofit: BaseRetrofit): Retrofit =
            baseRetrofit.retrofitK

        @Provides
        @Named("portal")
        fun providePortalService(baseRetrofit: BaseRetrofit): Retrofit =
            baseRetrofit.retrofitR

        /**
         * Unqualified Retrofit injections get retrofitBase; the three named providers above return
         * other properties of the same BaseRetrofit.
         */
        @Provides
        fun provideRetrofit(baseRetrofit: BaseRetrofit): Retrofit =
            baseRetrofit.retrofitBase
    }
}
