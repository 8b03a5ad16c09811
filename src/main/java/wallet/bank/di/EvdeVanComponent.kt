package wallet.bank.di

import android.content.Context
import app.di3.AppComponent
import app.elnelor.ElneLorDependencies
import dagger.BindsInstance
import dagger.Component

/**
 * The wallet-to-bank feature's Dagger graph (DaggerEvdeVanComponent): built from the app
 * component, the feature's dependencies and the application context, it injects the feature's
 * holder (app.injection3.EvdeVanComponent) with its screens' injectors, logger, navigator and
 * config.
 */
@Component(dependencies = [AppComponent::class, ElneLorDependencies::class])
interface EvdeVanComponent {

    fun inject(feature: app.injection3.EvdeVanComponent)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        fun walletComponent(walletComponent: ElneLorDependencies): Builder

        @BindsInstance
        fun applicationContext(applicationContext: Context): Builder

        fun build(): EvdeVanComponent
    }
}
