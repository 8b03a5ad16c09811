/*
 * Holds one process-wide instance that builds the library's Dagger component and receives its
 * injections. get creates the instance on first use. init then builds the component from the
 * context, the core component and the dependencies, and injects this object. Only after that are
 * the lazy interactors, the logger and the injector map usable, because reading a lateinit
 * property before it is set throws. destroy drops the instance, so the next get starts
 * uninitialized.
 */
package com.gartara.buydata

import android.content.Context
import com.gartara.buydata.api.InteractorImpl
import com.gartara.buydata.api.UIInteractorImpl
import com.gartara.buydata.di.DaggerLibComponent
import com.gartara.buydata.di.LibComponent
import com.gartara.buydata_api.BuyDataDependencies
import com.gartara.buydata_api.domain.BuyDataConfig
import core.CoreManager
import dagger.android.AndroidInjector
import app.injection2.BaseInjector
import app.injection2.BaseParams
import app.injection2.Logger2 as Logger
import javax.inject.Inject

internal class LibManager : BaseInjector<LibManager.Params>() {
    @Inject
    internal lateinit var interactor: dagger.Lazy<InteractorImpl>
    @Inject
    internal lateinit var uiInteractor: dagger.Lazy<UIInteractorImpl>

    lateinit var config: BuyDataConfig

    @set:Inject
    override lateinit var logger: Logger
    @set:Inject
    override lateinit var androidInjectors: dagger.Lazy<MutableMap<Class<*>, @JvmSuppressWildcards AndroidInjector.Factory<*>>>

    private var _libComponent: LibComponent? = null
    internal val libraryComponent: LibComponent
        get() {
            // Throws until init has run on this instance, and again after destroy followed by a
            // fresh get.
            if (_libComponent == null) throw Exception("Library isn't initialized")
            return _libComponent!!
        }

    override fun init(params: Params) {
        // A second init is ignored, so params passed later, such as from reset, do not rebuild the
        // component while this instance lives.
        if (_libComponent == null) {
            _libComponent = DaggerLibComponent
                .builder()
                .applicationContext(params.context)
                .core(params.core.component)
                .dependencies(params.dependencies)
                .build()

            _libComponent?.inject(this)
        }
    }

    data class Params(
        val context: Context,
        val core: CoreManager,
        val dependencies: BuyDataDependencies
    ) : BaseParams

    companion object {
        private var instance: LibManager? = null

        fun get(): LibManager {
            if (instance == null) instance =
                LibManager()

            return instance!!
        }

        fun destroy() {
            instance = null
        }
    }
}
