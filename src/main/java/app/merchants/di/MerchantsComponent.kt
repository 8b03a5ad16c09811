/*
 * Declares a merchants dependency component whose builder takes the core component, an application
 * context and app dependencies before build, and which injects the core application.
 */
package app.merchants.di

import android.content.Context
import app.core2.CoreApplication
import app.di3.AppComponent
import app.core3.AppDependencies

interface MerchantsComponent {

    interface Builder {

        fun coreComponent(coreComponent: AppComponent): Builder

        fun applicationContext(context: Context): Builder

        fun dependencies(dependencies: AppDependencies): Builder

        fun build(): MerchantsComponent
    }

    fun inject(application: CoreApplication)
}
