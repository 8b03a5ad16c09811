/*
 * Holds one shared instance, created through getInstance, that builds a Dagger component from the
 * given context, core component and provider module when init is called, and then injects itself
 * through it. Init must run before configProvider, sessionProvider or router are read, because a
 * lateinit property throws UninitializedPropertyAccessException when read before it is assigned.
 * Only the first call to init builds the component; later calls are ignored, even with other
 * params.
 */
package app.core

import android.content.Context
import app.deposit.ui.LegacyBridgeHolder
import app.deposit.ui.StatusBottomSheetPresenter
import app.di.DaggerDepositComponent
import app.di.InjectorComponent
import app.injection2.BaseInjector
import app.injection2.InjectorParams
import app.injection2.Logger2
import core.CoreManager
import app.providers.ProviderComponent
import app.wallet10.WalletDependencies
import dagger.android.AndroidInjector
import dagger.Lazy

class MainApplication: BaseInjector<MainApplication.InitParams>() {

    companion object{

        /**
         * Volatile makes the instance written inside the lock visible to threads that check it
         * outside the lock.
         */
        @Volatile
        private var instance: MainApplication? = null

        /**
         * Lazily creates one shared instance; the null check runs outside and again inside the lock.
         */
        fun getInstance(): MainApplication {
            if (instance == null){
                synchronized(this){
                    if (instance == null) instance = MainApplication()
                }
            }
            // Not null here, because one of the checks above has assigned it.
            return instance!!
        }
    }


    override var androidInjectors: Lazy<Map<Class<*>, AndroidInjector.Factory<*>>>? = null
    override var logger: Logger2? = null

    lateinit var configProvider: Lazy<LegacyBridgeHolder>
    lateinit var sessionProvider: Lazy<StatusBottomSheetPresenter>
    lateinit var router: WalletDependencies

    private var injectorComponent: InjectorComponent? = null

    data class InitParams(val context: Context,
                          val coreManager: CoreManager,
                          val dependencies: ProviderComponent
    ): InjectorParams
    override fun init(params: InitParams) {
        // This guard keeps the component from being built or injected twice.
        if (injectorComponent == null) {
            injectorComponent = DaggerDepositComponent.builder()
                    .applicationContext(params.context)
                    .coreComponent(params.coreManager.component)
                    .module(params.dependencies)
                    .build()

            // Injection runs only once the component has been fully built.
            injectorComponent?.inject3(this)
        }
    }

}
