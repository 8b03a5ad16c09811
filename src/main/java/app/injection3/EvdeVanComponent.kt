/*
 * Holds a process-wide injector that builds its Dagger component lazily. getInstance creates the
 * single object on first use. init then builds the generated component from the params and injects
 * this object's @Inject fields. Callers must run init before reading the lateinit fields, or
 * reading them throws UninitializedPropertyAccessException.
 */
package app.injection3

import android.content.Context
import dagger.Lazy
import app.injection2.BaseInjector
import app.injection2.InjectorParams
import app.injection2.Logger2
import app.elnelor.ElneLorDependencies
import app.elnelor.EvdeVanConfig
import app.elnelor.EvdeVanNavigator as EvdeVanFeatureComponent
import app.evdevan.EvdeVanUiInteractor
import core.CoreManager
import dagger.android.AndroidInjector
import javax.inject.Inject
import wallet.bank.di.DaggerEvdeVanComponent

class EvdeVanComponent : BaseInjector<EvdeVanComponent.Params>() {
    /**
     * Stays null until the first init and then acts as the guard that makes later init calls do
     * nothing.
     */
    private var component: wallet.bank.di.EvdeVanComponent? = null

    @set:Inject
    override var androidInjectors: Lazy<Map<Class<*>, AndroidInjector.Factory<*>>>? = null

    @set:Inject
    override var logger: Logger2? = null

    @Inject
    lateinit var coreComponent: EvdeVanUiInteractor

    @Inject
    lateinit var featureComponent: EvdeVanFeatureComponent

    @Inject
    lateinit var sessionComponent: EvdeVanConfig


    /**
     * Only the first call builds the component; later calls ignore their params. Each params field
     * is forced with !!, so a null context, coreManager or dependencies throws
     * NullPointerException.
     */
    override fun init(params: Params) {
        if (component == null) {
            component =
                DaggerEvdeVanComponent.builder()
                    .walletComponent(params.dependencies!!)
                    .appComponent(params.coreManager!!.component)
                    .applicationContext(params.context!!)
                    .build()
            // Fills the injectors, logger and the three lateinit fields of this object.
            component?.inject(this)
        }
    }
    /**
     * The fields are nullable, but init needs all three to be non-null.
     */
    data class Params(
        val context: Context?,
        val coreManager: CoreManager?,
        val dependencies: ElneLorDependencies?
    ) : InjectorParams


    companion object {

        private var instance: EvdeVanComponent? = null

        /**
         * Creates the object on the first call, so later calls return the same one.
         */
        fun getInstance(): EvdeVanComponent? {
            if (instance == null) {
                setInstance(EvdeVanComponent())
            }
            return instance
        }

        private fun setInstance(instance: EvdeVanComponent) {
            this.instance = instance
        }
    }

}
