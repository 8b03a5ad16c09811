/*
 * Supplies the remote ConfigService by having the given Retrofit instance create an implementation
 * of that interface.
 */
package config

import com.gartara.android_core.configuration.data.remote.ConfigService
import retrofit2.Retrofit

interface ConfigModule {

    companion object ConfigServiceProvider {
        fun provideConfigService(retrofit: Retrofit): ConfigService {
            return retrofit.create(ConfigService::class.java)
        }
    }

}
