/*
 * Declares the Dagger component that builds the library's data, fragment and view-model modules on
 * top of an app-level component and an external dependencies object, and injects the result into
 * the library manager. Its builder takes the context as a bound instance along with the app
 * component and the dependencies before build is called.
 */
package com.gartara.dradavel.di

import android.content.Context
import com.gartara.dradavel.LibManager
import com.gartara.dradavel_api.DradaVelDependencies
import app.di3.AppComponent
import com.gartara.dradavel.data.DataModule
import com.gartara.dradavel.presentation.FragmentModule
import com.gartara.dradavel.presentation.ViewModelModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule

@Component(
    modules = [AndroidInjectionModule::class, DataModule::class, FragmentModule::class, ViewModelModule::class],
    dependencies = [AppComponent::class, DradaVelDependencies::class]
)
interface LibComponent {
    fun inject(libManager: LibManager)

    @Component.Builder
    interface Builder {
        fun build(): LibComponent
        @BindsInstance
        fun applicationContext(context: Context): Builder
        fun core(coreComponent: AppComponent): Builder
        fun dependencies(dependencies: DradaVelDependencies): Builder
    }
}
