/*
 * Declares the Dagger component that combines the Android, data, domain and API modules with
 * externally supplied KYCDependencies, and injects KYCManagerImpl and LibManager.
 */
package com.gartara.kyc.di

import android.content.Context
import com.gartara.kyc.LibManager
import com.gartara.kyc.api.KYCManagerImpl
import com.gartara.kyc.data.DataModule
import com.gartara.kyc.domain.DomainModule
import com.gartara.kyc_api.KYCDependencies
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [KYCDependencies::class],
    modules = [AndroidModule::class, DataModule::class, DomainModule::class, APIModule::class]
)
interface KYCComponent {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun applicationContext(context: Context): Builder
        /**
         * This must be set before build, because Dagger's build fails when a declared component
         * dependency is missing.
         */
        fun dependencies(dependencies: KYCDependencies): Builder
        fun build(): KYCComponent
    }

    fun inject(kycManagerImpl: KYCManagerImpl)

    fun inject(libManager: LibManager)
}
