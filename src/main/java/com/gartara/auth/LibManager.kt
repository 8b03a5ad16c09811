/*
 * Keeps one process-wide holder for the auth library's dependency graph, built lazily from a
 * context, a core manager and the auth dependencies. Callers first get the shared instance through
 * the companion, then call init, which builds the Dagger component once and injects this object's
 * lateinit fields. After that, the interactors and logger can be read. destroy drops the shared
 * instance, so the next get returns a fresh, uninitialized holder.
 */
package com.gartara.auth

import android.content.Context
import com.gartara.auth.api.InteractorImpl
import com.gartara.auth.api.UIInteractorImpl
import com.gartara.auth.di.DaggerLibComponent
import com.gartara.auth.di.LibComponent
import com.gartara.auth_api.AuthDependencies
import core.CoreManager
import dagger.android.AndroidInjector
import app.injection2.BaseInjector
import app.injection2.InjectorParams
import app.injection2.Logger2
import javax.inject.Inject
import dagger.Lazy

class LibManager : BaseInjector<LibManager.Params>() {

    data class Params(
        val context: Context?,
        val core: CoreManager?,
        val dependencies: AuthDependencies?
    ) : InjectorParams

    private var _libComponent: LibComponent? = null
    /**
     * Throws rather than returning null, so any read before init fails at once with a clear
     * message.
     */
    internal val libraryComponent: LibComponent
        get() = _libComponent ?: throw Exception("Library isn't initialized")

    @Inject
    internal lateinit var interactor: Lazy<InteractorImpl>

    @Inject
    internal lateinit var uiInteractor: Lazy<UIInteractorImpl>

    @Inject
    override lateinit var androidInjectors: Lazy<Map<Class<*>, @JvmSuppressWildcards AndroidInjector.Factory<*>>>

    @Inject
    override lateinit var logger: Logger2

    companion object {

        private var instance: LibManager? = null

        /**
         * Creates the instance on first call and returns the same one until destroy clears it.
         */
        fun get(): LibManager {
            if (instance == null)
                instance = LibManager()
            return instance!!
        }

        fun destroy() {
            instance = null
        }
    }

    override fun init(params: Params) {
        // Builds only when no component exists yet, so later calls with different params are
        // ignored on the same instance.
        if (_libComponent == null) {
            // The !! assertions make a null context, core or dependencies throw here, even though
            // Params allows nulls.
            _libComponent = DaggerLibComponent
                .builder()
                .applicationContext(params.context!!)
                .core(params.core!!.component)
                .dependencies(params.dependencies!!)
                .build()
            // Fills the @Inject fields above; reading any of them before this line throws because
            // they are lateinit.
            _libComponent?.inject(this)
        }
    }

}
