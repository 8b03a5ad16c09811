/*
 * Provides the mobile money manager as a singleton built from the app context, CoreManager and a
 * MobileMoneyDependencies object. That object bridges the legacy wallet dependencies and builds
 * the module config around the PIN confirmation dialog's request key and the KYC manager. It also
 * exposes a list of disabled phone providers, recomputed from ConfigurationRepository2 on each
 * read.
 */
package app.di.providers

import android.content.Context
import core.CoreManager
import app.repository.ConfigurationRepository2
import app.phone.PhoneDisabledProvider
import app.wallet11.MelteFenProviders2
import app.wallet11.WalletToMobileMoneyConfig as MobileMoneyConfig
import app.wallet11.MobileMoneyDependencies
import app.wallet11.MobileMoneyManager
import app.wallet.mobilemoney.impl.MobileMoneyManagerImpl
import app.wallet10.WalletDependencies
import com.gartara.domain.entity.configuration.CountryIso2AlphaCode
import com.gartara.domain.entity.configuration.getCountryCode
import com.gartara.kyc_api.KYCManager
import com.gartara.presentation.ui.main.contents.home.virtualwallet.confirmpin.VirtualWalletConfirmPinBottomDialogFragment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class MobileMoneyModule {

    @Provides
    @Singleton
    fun provideMobileMoneyManager(
        @ApplicationContext context: Context,
        coreManager: CoreManager,
        dependencies: MobileMoneyDependencies
    ): MobileMoneyManager {
        return MobileMoneyManagerImpl(context, coreManager, dependencies)
    }

    @Provides
    @Singleton
    fun provideMobileMoneyDependencies(
        legacyBridgeManager: WalletDependencies,
        kycManager: KYCManager,
        configurationRepository: ConfigurationRepository2
    ): MobileMoneyDependencies {
        return object: MobileMoneyDependencies {
            /**
             * The custom getter returns the injected legacy bridge instance on every read.
             */
            override val walletRepository: WalletDependencies get() {
                return legacyBridgeManager
            }

            /**
             * Creates a new config on every call, pairing the PIN dialog's request key with a
             * constant true flag and the injected KYC manager.
             */
            override fun provideConfig(): MobileMoneyConfig {
                return MobileMoneyConfig(
                    VirtualWalletConfirmPinBottomDialogFragment.getRequestKey(),
                    true,
                    kycManager
                )
            }

            override fun provideMelteFenProviders(): MelteFenProviders2 {
                return object : MelteFenProviders2 {
                    /**
                     * Computed on every access with blockingGet, which blocks the calling thread
                     * until each repository call emits. Outside Uganda the list is always empty
                     * and the configuration is never loaded. In Uganda it holds up to two entries,
                     * one for each wallet mobile money flag that is set, and each entry carries
                     * that operator's phone-number regex. For example, with only the second flag
                     * true the result is a single entry.
                     */
                    override val disabledProviders: List<PhoneDisabledProvider> get() {
                        val country = configurationRepository.getCountryCity().blockingGet()
                        if (country.getCountryCode() != CountryIso2AlphaCode.UGANDA) {
                            return emptyList()
                        }

                        val config = configurationRepository.getConfiguration().blockingGet()

                        // The order is fixed: the first operator is added before the second when
                        // both flags are set.
                        return ArrayList<PhoneDisabledProvider>().apply {
                            if (config.airtelWalletMobileMoneyDisabled) {
                                add(PhoneDisabledProvider("Airtel", config.airtelRegex))
                            }
                            if (config.mtnWalletMobileMoneyDisabled) {
                                add(PhoneDisabledProvider("MTN", config.mtnRegex))
                            }
                        }
                    }
                }
            }
        }
    }

}
