/*
 * Builds the BuyDataDependencies that the buy-data feature reads, and the BuyDataManager that
 * consumes them. createDependencies wraps the wallet bridge, the communication channel and the
 * configuration repository in an anonymous implementation. createBuyDataManager then passes those
 * dependencies, with a Context and CoreManager, to BuyDataManagerImpl. The disabled-provider list
 * is not cached: it is rebuilt by blocking repository calls each time the property is read.
 */
package app.buydata

import android.content.Context
import app.repository.ConfigurationRepository2
import app.wallet10.WalletDependencies
import com.gartara.buydata.api.BuyDataManagerImpl
import com.gartara.buydata_api.BuyDataAppCommunicationChannel
import com.gartara.buydata_api.BuyDataDependencies
import com.gartara.buydata_api.BuyDataManager
import com.gartara.buydata_api.MelteFenProviders
import com.gartara.buydata_api.domain.BuyDataConfig
import com.gartara.buydata_api.domain.PhoneDisabledProvider
import com.gartara.domain.entity.configuration.CountryIso2AlphaCode
import com.gartara.domain.entity.configuration.getCountryCode
import com.gartara.presentation.ui.main.contents.home.virtualwallet.confirmpin.VirtualWalletConfirmPinBottomDialogFragment
import core.CoreManager

interface BuyDataModule {

    companion object {

        fun createDependencies(legacyBridgeManager: WalletDependencies,communicationChannel: BuyDataAppCommunicationChannel,configurationRepository: ConfigurationRepository2):BuyDataDependencies{
            return object :BuyDataDependencies{
                override fun provideCommunicationChannel(): BuyDataAppCommunicationChannel {
                    return communicationChannel
                }

                override fun provideConfig(): BuyDataConfig {
                    // The request key is the confirm-pin dialog's fully qualified class name
                    // followed by ".RequestKey", so renaming or moving that class changes the key.
                    return BuyDataConfig(VirtualWalletConfirmPinBottomDialogFragment::class.qualifiedName+".RequestKey")
                }

                override fun provideMelteFenProviders(): MelteFenProviders {
                    return object :MelteFenProviders{
                        // Providers can only be disabled for Uganda; elsewhere none are disabled
                        override val disabledProviders: List<PhoneDisabledProvider> get() {
                            // blockingGet holds the calling thread until the repository emits, and
                            // any error it raises reaches whoever read the property.
                            val countryCode = configurationRepository.getCountryCity().blockingGet().getCountryCode()
                            if (countryCode !=CountryIso2AlphaCode.UGANDA)return emptyList()
                            // The configuration is fetched only after the country check passes, so
                            // outside Uganda a single blocking call is made.
                            val configuration = configurationRepository.getConfiguration().blockingGet()

                            val list = mutableListOf<PhoneDisabledProvider>()
                            // Each enabled flag adds one entry pairing a provider label with its
                            // regex. With both flags set, the list holds two entries, Airtel
                            // first.
                            if(configuration.airtelBuyDataDisabled){
                                list.add(PhoneDisabledProvider("Airtel",configuration.airtelRegex))
                            }
                            if(configuration.mtnBuyDataDisabled){
                                list.add(PhoneDisabledProvider("MTN",configuration.mtnRegex))
                            }
                            return list

                        }
                    }
                }

                override fun provideLegacyBridge(): WalletDependencies {
                    return legacyBridgeManager
                }

            }
        }
        /**
         * This needs the object returned by createDependencies, or another BuyDataDependencies.
         */
        fun createBuyDataManager(context: Context,coreManger: CoreManager, dependencies: BuyDataDependencies):BuyDataManager{
            return BuyDataManagerImpl(context,coreManger, dependencies)
        }
    }

}
