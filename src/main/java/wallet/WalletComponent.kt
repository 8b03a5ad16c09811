package wallet

import android.content.Context
import app.di3.AppComponent
import app.wallet11.MobileMoneyDependencies
import dagger.BindsInstance
import dagger.Component
import mobilemoney.ComponentHolder

/**
 * The wallet to mobile money library's Dagger graph (DaggerWalletComponent): built from the app
 * component, the feature's dependencies and the application context, it injects the library's
 * holder (mobilemoney.ComponentHolder) with its screens' injectors, logger and config.
 */
@Component(dependencies = [AppComponent::class, MobileMoneyDependencies::class])
interface WalletComponent {

    fun inject(into: ComponentHolder)

    @Component.Builder
    interface Builder {
        fun appModule(appModule: AppComponent): Builder

        fun coreModule(mobileMoneyDependencies: MobileMoneyDependencies): Builder

        @BindsInstance
        fun applicationContext(context: Context): Builder

        fun build(): WalletComponent
    }
}
