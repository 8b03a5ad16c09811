/*
 * Supplies the bill payments module with what it needs from the host app and builds its manager.
 * provideDependencies wraps the storage bridge, the configuration repository and the communication
 * channel in an anonymous AppDependencies. createClient passes that object, with the context and
 * core manager, to BillPaymentsModule.
 */
package app.wiring

import android.content.Context
import app.billpayments.BillPaymentsModule
import app.bills.model.BillsPaymentConfig
import app.repository.ConfigurationRepository2
import app.wallet10.WalletDependencies
import app.core3.AppCommunicationChannel
import app.core3.AppDependencies
import app.core3.BillPaymentsManager
import core.CoreManager

interface ServiceModule {
    companion object ServiceModuleProviders {
        fun provideDependencies(
            legacyBridgeManager: WalletDependencies,
            configurationRepository: ConfigurationRepository2,
            communicationChannel: AppCommunicationChannel
        ): AppDependencies {
            return object : AppDependencies {
                override fun provideStorage() = legacyBridgeManager
                /**
                 * Each call blocks until the country/city lookup emits and then builds a new
                 * config. The country id therefore follows the current setting instead of being
                 * fixed when the dependencies are created.
                 */
                override fun provideConfig() = BillsPaymentConfig(
                    countryId = configurationRepository.getCountryCity().blockingGet().countryId.toString(),
                    driverSBNumber = null
                )

                override fun provideCommunicationChannel() = communicationChannel

            }
        }

        fun createClient(
            context: Context,
            coreManager: CoreManager,
            dependencies: AppDependencies,
        ): BillPaymentsManager {
            return BillPaymentsModule(
                context = context,
                coreManager = coreManager,
                dependencies = dependencies
            )
        }
    }
}
