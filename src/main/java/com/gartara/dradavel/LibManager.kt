/*
 * Singleton entry point that builds the library's Dagger component once, injects its own
 * dependencies from it, then applies the initial Configuration through UpdateConfigurationUseCase
 * on a background coroutine. Callers take the instance from get() and call init with Params. Only
 * after that can getLibraryComponent return the component. destroy drops the singleton, so a later
 * get() creates a fresh, uninitialized instance.
 */
package com.gartara.dradavel

import android.content.Context
import app.injection2.BaseInjector
import app.injection2.InjectorParams
import app.injection2.Logger2
import com.gartara.dradavel.api.InteractorImpl
import com.gartara.dradavel.api.UIInteractorImpl
import com.gartara.dradavel.di.DaggerLibComponent
import com.gartara.dradavel.di.LibComponent
import com.gartara.dradavel.domain.usecase.UpdateConfigurationUseCase
import com.gartara.dradavel_api.DradaVelDependencies
import com.gartara.dradavel_api.domain.Configuration
import core.CoreManager
import dagger.android.AndroidInjector
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LibManager : BaseInjector<LibManager.Params>() {
    private var _libComponent: LibComponent? = null

    /**
     * Throws until init has built the component, so internal callers must run after init.
     */
    internal fun getLibraryComponent(): LibComponent {
        return _libComponent
            ?: throw Exception("Library isn't initialized")
    }

    @set:Inject
    override var logger: Logger2? = null

    @set:Inject
    override var androidInjectors: Lazy<Map<Class<*>, AndroidInjector.Factory<*>>>? = null

    /**
     * Lazy defers building these objects until get() is first called on them.
     */
    @Inject
    internal lateinit var uiInteractor: Lazy<UIInteractorImpl>

    @Inject
    internal lateinit var interactor: Lazy<InteractorImpl>

    @Inject
    internal lateinit var updateConfigurationUseCase: Lazy<UpdateConfigurationUseCase>

    override fun init(params: Params) {

        // Repeated init calls are ignored; params, including a new configuration, only take effect
        // on the first call.
        if (_libComponent == null) {
            _libComponent = DaggerLibComponent.builder()
                .applicationContext(params.context!!)
                .core(params.core!!.component)
                .dependencies(params.dependencies!!)
                .build()

            // Injection must come before the launch below, because the coroutine reads the
            // lateinit use-case field.
            _libComponent?.inject(this)

            // Applies the initial configuration in the background.
            GlobalScope.launch {
                updateConfigurationUseCase.get().invokeStateless(
                    UpdateConfigurationUseCase.Parameters(
                        params.configuration
                    )
                )
            }
        }
    }

    companion object {
        private var instance: LibManager? = null

        fun get(): LibManager {
            if (instance == null) {
                instance = LibManager()
            }
            return instance!!
        }

        fun destroy() {
            instance = null
        }
    }

    data class Params(
        val context: Context?,
        val core: CoreManager?,
        val dependencies: DradaVelDependencies?,
        val configuration: Configuration? = Configuration()
    ) : InjectorParams
}
