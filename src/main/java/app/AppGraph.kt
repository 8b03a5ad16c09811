/*
 * Holds one shared injector that builds a Dagger AirtimeComponent from a Context, the core
 * component and the phone provider dependencies. It then injects itself, which fills the logger,
 * settings and lazy provider fields. None of these fields can be read until init has run.
 */
package app

import android.content.Context
import airtime.di2.AirtimeComponent
import airtime.di2.DaggerAirtimeComponent
import app.factories.misc.AirtimeNavigator
import app.factories.misc.NukeInteractorImpl
import app.injection2.BaseInjector
import app.injection2.InjectorParams
import app.injection2.Logger2
import app.wallet10.WalletDependencies
import core.CoreManager
import dagger.android.AndroidInjector
import meltefen.PhoneProvidersDependencies
import dagger.Lazy
import javax.inject.Inject

class AppGraph  : BaseInjector<AppGraph.Params>() {
    
    /**
     * Null until init builds it. After that, the null check turns later init calls into no-ops, so
     * the first Params passed are the ones used.
     */
    private var component: AirtimeComponent? = null

    @Inject
    override lateinit var logger: Logger2
    @Inject
    lateinit var settings: WalletDependencies
    @Inject
    override lateinit var  androidInjectors:Lazy<Map<Class<*>, @JvmSuppressWildcards AndroidInjector.Factory<*>>>
    /**
     * The Lazy wrappers create their instances only when get() is first called.
     */
    @Inject
    lateinit var provider: Lazy<NukeInteractorImpl>
    @Inject
    lateinit var configProvider: Lazy<AirtimeNavigator>

    override fun init(params: Params) {
        if (component == null) {
            // This reads params.coreManager.component, a lateinit property, so
            // CoreManager.initialize must run first or this line throws.
            component = DaggerAirtimeComponent
                .builder()
                .applicationContext(params.context)
                .appComponent(params.coreManager.component)
                .phoneProvidersDependencies(params.dependencies)
                .build()
                .also { it.inject4(this) }
        }
    }


    data class Params(
        val context:Context,
        val coreManager:CoreManager,
        val dependencies: PhoneProvidersDependencies
    ):InjectorParams

    companion object{
        private var instance: AppGraph? = null

        /**
         * Creates the instance on the first call and returns the same object afterwards. The
         * object is still empty until init is called on it.
         */
        fun getInstance(): AppGraph? {
            if (instance == null)
                instance = AppGraph()
            return instance
        }

    }
}
