/*
 * Dagger component that injects MainApplication using bindings from AppComponent and the
 * ProviderComponent module; its builder takes a Context bound as an instance, the module and the
 * AppComponent before build() creates the graph.
 */
package app.di

import android.content.Context
import app.core.MainApplication
import app.di3.AppComponent
import app.providers.ProviderComponent
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(ProviderComponent::class))
interface InjectorComponent {

    fun inject3(mainApplication: MainApplication)

    @Component.Builder
    interface Builder {
        fun applicationContext(@BindsInstance context: Context): InjectorComponent.Builder

        fun module(module: ProviderComponent): InjectorComponent.Builder

        fun coreComponent(component: AppComponent): InjectorComponent.Builder

        fun build(): InjectorComponent
    }
}
