package com.gartara.dradavel.di

import android.content.Context
import com.gartara.dradavel.LibManager
import com.gartara.dradavel_api.DradaVelDependencies
import app.di3.AppComponent
import dagger.Component

/**
 * Built explicitly through the builder, which takes the context, core component and dependencies
 * before build.
 */
@Component
interface LibComponent {
    fun inject(libManager: LibManager)

    @Component.Builder
    interface Builder {
        fun build(): LibComponent
        fun applicationContext(context: Context): Builder
        fun core(coreComponent: AppComponent): Builder
        fun dependencies(dependencies: DradaVelDependencies): Builder
    }
}
