/*
 * Provides the virtual wallet feature as a singleton ElneLorComponent, implemented by
 * EvdeVanFeatureImpl and built from the app context, CoreManager and an ElneLorDependencies
 * object. That object forwards two injected singletons, the KYC manager and the legacy wallet
 * bridge, and builds a config around the PIN confirmation dialog's request key.
 */
package app.di.providers

import android.content.Context
import core.CoreManager
import app.wallet10.WalletDependencies
import app.elnelor.ElneLorComponent
import app.elnelor.ElneLorDependencies
import app.elnelor.EvdeVanConfig
import app.evdevan.EvdeVanFeatureImpl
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
class VirtualWalletModule {

    @Provides
    @Singleton
    fun provideVirtualWalletManager(
        @ApplicationContext context: Context,
        coreManager: CoreManager,
        dependencies: ElneLorDependencies
    ): ElneLorComponent {
        return EvdeVanFeatureImpl(context, coreManager, dependencies)
    }

    @Provides
    @Singleton
    fun provideVirtualWalletDependencies(
        legacyBridgeManager: WalletDependencies,
        kycManager: KYCManager
    ): ElneLorDependencies {
        return object: ElneLorDependencies {

            override fun getKycManager(): KYCManager {
                return kycManager
            }

            /**
             * A new EvdeVanConfig is created on each call with the same request key and a constant
             * true flag, so callers get equal values but distinct instances.
             */
            override fun provideConfig(): EvdeVanConfig {
                return EvdeVanConfig(
                    VirtualWalletConfirmPinBottomDialogFragment.getRequestKey(),
                    true
                )
            }

            override fun getWalletRepository(): WalletDependencies {
                return legacyBridgeManager
            }
        }
    }

}
