/*
 * Provides the wallet top-up host, a UiInteractorProvider exposed as UiInteractorHost, built from
 * the app context, CoreManager and a ProviderComponent from this module. The component hands over
 * the legacy wallet bridge and a callback that assembles the mobile money deposit config from
 * country, configuration, feature limits and the local user. It also supplies a disabled-provider
 * list for Uganda. The callback and the list read the repositories only when invoked, and those
 * reads block the calling thread.
 */
package app.di.providers

import android.content.Context
import core.CoreManager
import app.deposit.ui.UiInteractorProvider
import app.mobilemoney.MobileMoneyDepositConfig
import app.mobilemoney.MobileMoneyDepositConfigCallback
import app.mobilemoney.PhoneDisabledProvider
import app.providers.DisabledProviders
import app.providers.ProviderComponent
import app.providers.UiInteractorHost
import app.repository.ConfigurationRepository2
import app.user.GetLocalUserUseCase
import app.wallet10.WalletDependencies
import com.gartara.domain.entity.configuration.CountryIso2AlphaCode
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.configuration.getCountryCode
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class WalletTopUpModule {

    @Provides
    @Singleton
    fun provideWalletTopUpManager(
        @ApplicationContext context: Context,
        coreManager: CoreManager,
        dependencies: ProviderComponent
    ): UiInteractorHost {
        return UiInteractorProvider(context, coreManager, dependencies)
    }

    @Provides
    @Singleton
    fun provideWalletTopUpDependencies(
        legacyBridgeManager: WalletDependencies,
        configurationRepository: ConfigurationRepository2,
        getLocalUserUseCase: GetLocalUserUseCase
    ): ProviderComponent {
        return object : ProviderComponent {
            override fun provideProviderRepository(): WalletDependencies {
                return legacyBridgeManager
            }

            override fun provideDisabledProviderRepository(): MobileMoneyDepositConfigCallback {

                // The lambda converts to the MobileMoneyDepositConfigCallback interface, so the
                // four blocking reads run on each invocation, not when the component is built.
                return MobileMoneyDepositConfigCallback {
                    val country = configurationRepository.getCountryCity().blockingGet()
                    val config = configurationRepository.getConfiguration().blockingGet()
                    // find returns the first TopUp feature or null. The cast below throws if none
                    // exists; after the cast, the compiler smart-casts topUpLimits so its limits
                    // can be read.
                    val topUpLimits = configurationRepository.getFeatures2().blockingGet().find {
                        it is Feature.TopUp
                    }
                    topUpLimits as Feature.TopUp
                    val user = getLocalUserUseCase.invoke(Unit).blockingGet()
                    // The amount limits come from the TopUp feature; the currency, ISO code and id
                    // come from the country; the phone number comes from the local user. The
                    // pattern string from the configuration is compiled into a new Regex on every
                    // call.
                    MobileMoneyDepositConfig(
                            country.currency,
                            country.countryIsoCode,
                            topUpLimits.minAmount,
                            topUpLimits.maxAmount,
                            country.countryId,
                            user.phoneNumber,
                            true,
                            Regex(config.safaricomRegex)
                    )
                }
            }

            override fun provideMelteFenProviders(): DisabledProviders {
                return object : DisabledProviders {
                    /**
                     * Follows the same Uganda-only rule as the other provider modules but is
                     * driven by the deposit flags. Outside Uganda it returns an empty list without
                     * loading the configuration; otherwise it adds one entry for each flag that is
                     * set.
                     */
                    override val disabledProviders: List<PhoneDisabledProvider> get() {
                        val country = configurationRepository.getCountryCity().blockingGet()
                        if (country.getCountryCode() != CountryIso2AlphaCode.UGANDA) {
                            return emptyList()
                        }

                        val config = configurationRepository.getConfiguration().blockingGet()

                        return ArrayList<PhoneDisabledProvider>().apply {
                            if (config.airtelMMDDisabled) {
                                add(PhoneDisabledProvider("Airtel", config.airtelRegex))
                            }
                            if (config.mtnMMDDisabled) {
                                add(PhoneDisabledProvider("MTN", config.mtnRegex))
                            }
                        }
                    }
                }
            }
        }

    }

}
