package com.gartara.auth.di

import android.content.Context
import app.di3.AppComponent
import com.gartara.auth.LibManager
import com.gartara.auth_api.AuthDependencies

interface LibComponent {

    /**
     * Each setter returns the Builder so calls can be chained before build().
     */
    interface Builder {

        fun applicationContext(context: Context): Builder

        fun dependencies(dependencies: AuthDependencies): Builder

        fun core(coreComponent: AppComponent): Builder

        fun build(): LibComponent
    }

    /**
     * Fills the dependencies of the given LibManager.
     */
    fun inject(libManager: LibManager)

    /** The account store the app's privacy policy and terms screens send acceptances through. */
    fun userRepository(): com.gartara.auth.domain.repository.UserRepository

}
