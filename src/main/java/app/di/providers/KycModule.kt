/*
 * Wires the KYC feature into Hilt. The Logger adapter feeds KYCDependencies, and that object is
 * handed to KYCManagerImpl's builder to produce the singleton KYCManager. The HTTP client is not
 * stored; it is read from HttpClientProvider whenever the dependencies object is asked for it.
 */
package app.di.providers

import android.content.Context
import logging.AppLogWriter
import app.net.HttpClientProvider
import com.gartara.kyc.api.KYCManagerImpl
import com.gartara.kyc_api.KYCDependencies
import com.gartara.kyc_api.KYCManager
import com.gartara.kyc_api.utils.LogLevel
import com.gartara.kyc_api.utils.Logger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
class KycModule {

    @Provides
    @Singleton
    fun provideKycManager(
        @ApplicationContext context: Context,
        dependencies: KYCDependencies
    ): KYCManager {
        return KYCManagerImpl.Builder(context, dependencies).build()
    }

    @Provides
    @Singleton
    fun provideKycDependencies(
        logger: Logger,
        baseHttpClient: HttpClientProvider
    ): KYCDependencies {
        return object : KYCDependencies {
            /**
             * Resolved on each call rather than captured once, so it returns whatever client the
             * provider exposes at that moment.
             */
            override fun provideHttpClient(): OkHttpClient {
                return baseHttpClient.okHttpClient
            }

            override fun provideLogger(): Logger {
                return logger
            }
        }
    }

    @Provides
    @Singleton
    fun provideLogger(): Logger {
        return object : Logger {
            /**
             * The two-argument form forwards to the three-argument one with a null throwable, so
             * all logging goes through the single level switch below.
             */
            override fun log(level: LogLevel, message: String?) = log(level, null, message)

            override fun log(
                level: LogLevel,
                e: Throwable?,
                s: String?
            ) {
                // Each level maps to the AppLogWriter method of the same severity; any level not
                // listed falls into the empty else branch and is dropped silently.
                when (level) {
                    LogLevel.DEBUG -> AppLogWriter.debug(e, s)
                    LogLevel.ERROR -> AppLogWriter.error(e, s)
                    LogLevel.INFO -> AppLogWriter.info(e, s)
                    LogLevel.VERBOSE -> AppLogWriter.verbose(e, s)
                    LogLevel.WARNING -> AppLogWriter.warning(e, s)
                    else -> {}
                }
            }
        }
    }
}
