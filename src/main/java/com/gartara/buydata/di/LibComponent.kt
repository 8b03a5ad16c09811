/*
 * Declares a dependency-injection component that fills LibManager's dependencies; its Builder
 * takes the application context, the core component and BuyDataDependencies, and build() returns
 * the finished component.
 */
package com.gartara.buydata.di

import android.content.Context
import com.gartara.buydata.LibManager
import com.gartara.buydata_api.BuyDataDependencies
import app.di3.AppComponent as CoreComponent

internal interface LibComponent {
    fun inject(libManager: LibManager)

    interface Builder {
        fun applicationContext(context: Context): Builder

        fun core(coreComponent: CoreComponent): Builder

        fun dependencies(dependencies: BuyDataDependencies): Builder

        fun build(): LibComponent
    }
}
