package airtime.di2

import android.content.Context
import app.AppGraph
import app.di3.AppComponent
import dagger.BindsInstance
import dagger.Component
import meltefen.PhoneProvidersDependencies

/**
 * Object graph of the airtime feature: built once by [AppGraph] from the application context, the
 * app component and the phone provider dependencies, and injected into it.
 */
@Component(dependencies = [AppComponent::class, PhoneProvidersDependencies::class])
interface AirtimeComponent {

    fun inject4(appGraph: AppGraph)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun applicationContext(context: Context): Builder
        fun appComponent(appComponent: AppComponent): Builder
        fun phoneProvidersDependencies(dependencies: PhoneProvidersDependencies): Builder
        fun build(): AirtimeComponent
    }
}
