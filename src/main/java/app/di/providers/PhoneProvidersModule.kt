/*
 * Exposes AirtimeDataHelper as a singleton backed by PhoneProvidersManagerImpl and fed by a
 * PhoneProvidersDependencies object from this module. The dependencies give the manager the legacy
 * wallet bridge as its phone settings. They also supply a provider list that switches off
 * operators for airtime purchases in Uganda, read from ConfigurationRepository2 on every call.
 */
package app.di.providers

import android.content.Context
import meltefen.AirtimeDataHelper
import meltefen.MelteFenProviders
import meltefen.PhoneProvidersDependencies
import app.phone.PhoneDisabledProvider
import core.CoreManager
import app.factories.misc.PhoneProvidersManagerImpl
import app.repository.ConfigurationRepository2
import app.wallet10.WalletDependencies
import com.gartara.domain.entity.configuration.CountryIso2AlphaCode
import com.gartara.domain.entity.configuration.getCountryCode
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class PhoneProvidersModule {

    @Provides
    @Singleton
    fun providePhoneProviders(
        @ApplicationContext context: Context,
        coreManager: CoreManager,
        dependencies: PhoneProvidersDependencies
    ): AirtimeDataHelper {
        return PhoneProvidersManagerImpl(context, coreManager, dependencies)
    }

    @Provides
    @Singleton
    fun provideDependencies(
        legacyBridgeManager: WalletDependencies,
        configurationRepository: ConfigurationRepository2
    ) = object : PhoneProvidersDependencies {

        override fun provideMelteFenProviders(): MelteFenProviders {
            return object : MelteFenProviders {
                /**
                 * Blocks on the repository each time it is called. It returns an empty list
                 * outside Uganda; otherwise it returns zero to two entries, driven by the
                 * airtime-disabled flags rather than the wallet flags used in the mobile money
                 * module.
                 */
                override fun getDisabledProviders(): List<PhoneDisabledProvider> {
                    val country = configurationRepository.getCountryCity().blockingGet()
                    if (country.getCountryCode() != CountryIso2AlphaCode.UGANDA) {
                        return emptyList()
                    }

                    val config = configurationRepository.getConfiguration().blockingGet()

                    return ArrayList<PhoneDisabledProvider>().apply {
                        if (config.airtelAirtimeDisabled) {
                            add(PhoneDisabledProvider("Airtel", config.airtelRegex))
                        }
                        if (config.mtnAirtimeDisabled) {
                            add(PhoneDisabledProvider("MTN", config.mtnRegex))
                        }
                    }
                }
            }
        }

        override val phoneSettings: WalletDependencies
            get() {
            return legacyBridgeManager
        }

    }
}
