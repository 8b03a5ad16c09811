/*
 * Wires authentication into Dagger: Dagger resolves provideAuthDependencies, which exposes the
 * injected WalletDependencies through an AuthDependencies object, then passes it with the Context
 * and CoreManager into AuthManagerImpl.
 */
package app.auth.di

import android.content.Context
import core.CoreManager
import app.wallet10.WalletDependencies
import com.gartara.auth.api.AuthManagerImpl
import com.gartara.auth_api.AuthDependencies
import com.gartara.auth_api.AuthManager
import dagger.Module
import dagger.Provides

/**
 * Module providing the authentication manager and its dependencies.
 */
@Module
interface AuthBridgeModule {

    companion object {

        @Provides
        fun provideAuthManager(
            context: Context,
            coreManager: CoreManager,
            dependencies: AuthDependencies,
        ): AuthManager = AuthManagerImpl(context, coreManager, dependencies)

        @Provides
        fun provideAuthDependencies(
            legacyBridgeManager: WalletDependencies,
        ): AuthDependencies = object : AuthDependencies {
            // Returns the same injected instance on every call rather than building a new one.
            override fun provideLegacyBridge(): WalletDependencies = legacyBridgeManager
        }
    }
}
