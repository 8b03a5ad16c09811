/*
 * Binds a singleton DradaVelManager by constructing DradaVelManagerImpl from the application
 * context, the shared CoreManager and a DradaVelDependencies singleton that this same module
 * supplies, so Hilt resolves the dependencies provider before it builds the manager.
 */
package app.di.providers

import android.content.Context
import com.gartara.dradavel.api.DradaVelManagerImpl
import com.gartara.dradavel_api.DradaVelDependencies
import com.gartara.dradavel_api.DradaVelManager
import com.gartara.dradavel_api.domain.Configuration
import core.CoreManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DradaVelModule {

    @Provides
    @Singleton
    fun provideDradaVelManager(
        @ApplicationContext context: Context,
        coreManager: CoreManager,
        dependencies: DradaVelDependencies
    ): DradaVelManager {
        // The Configuration values are fixed here, so every injection point shares the same
        // settings through the single instance.
        return DradaVelManagerImpl(
            context,
            coreManager,
            dependencies,
            Configuration(10, 30)
        )
    }

    @Provides
    @Singleton
    fun provideDependencies(

    ): DradaVelDependencies {
        return object : DradaVelDependencies {

        }
    }

}
