/*
 * Provides the wallet interest manager as a singleton, passing the app context, CoreManager and an
 * inline WalletInterestDependencies whose only job is to return the legacy wallet bridge.
 */
package app.di.providers

import android.content.Context
import core.CoreManager
import app.wallet10.WalletDependencies
import com.gartara.wallet_interest.api.WalletInterestManagerImpl
import com.gartara.wallet_interest_api.WalletInterestDependencies
import com.gartara.wallet_interest_api.WalletInterestManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class WalletInterestModule {

    @Provides
    @Singleton
    fun provideWalletInterestManager(
        @ApplicationContext context: Context,
        coreManager: CoreManager,
        legacyBridgeManager: WalletDependencies
    ): WalletInterestManager {
        return WalletInterestManagerImpl(
            context,
            coreManager,
            dependencies = object : WalletInterestDependencies {
                override fun provideLegacyBridge(): WalletDependencies {
                    return legacyBridgeManager
                }
            }
        )
    }

}
