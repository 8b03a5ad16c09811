/*
 * Dagger component for the wallet interest library that wires the data and fragment modules and
 * injects a LibManager. It draws bindings from WalletInterestDependencies and AppComponent; the
 * builder must receive both of these and the application context before build.
 */
package com.gartara.wallet_interest.di

import android.content.Context

import com.gartara.wallet_interest.LibManager
import com.gartara.wallet_interest.data.DataModule
import com.gartara.wallet_interest.presentation.FragmentModule
import dagger.android.AndroidInjectionModule
import com.gartara.wallet_interest_api.WalletInterestDependencies

import app.di3.AppComponent

import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [
        AndroidInjectionModule::class,
        DataModule::class,
        FragmentModule::class
    ],
    dependencies = [
        WalletInterestDependencies::class,
        AppComponent::class
    ]
)
internal interface WalletInterestComponent {

    fun inject(libManager: LibManager)

    @Component.Builder
    interface Builder {
        // Component dependencies must be set before build; otherwise the build method that Dagger
        // generates throws.
        fun dependencies(dependencies: WalletInterestDependencies): Builder
        fun core(coreComponent: AppComponent): Builder

        @BindsInstance
        fun applicationContext(context: Context): Builder

        fun build(): WalletInterestComponent
    }
}
