/*
 * Callers take the shared holder from getComponent and then pass init the context, core manager
 * and dependencies; until that first init runs, androidInjectors and config are unset lateinit
 * fields and logger stays null. Later init calls skip the build, so only the first params shape
 * the graph.
 */
package mobilemoney

import android.content.Context
import app.injection2.BaseInjector
import app.injection2.InjectorParams
import app.injection2.Logger2
import app.wallet11.MobileMoneyDependencies
import app.wallet11.WalletToMobileMoneyConfig
import core.CoreManager
import dagger.Lazy
import dagger.android.AndroidInjector
import javax.inject.Inject
import wallet.DaggerWalletComponent
import wallet.WalletComponent

/**
 * The wallet to mobile money library's holder: builds its Dagger graph (DaggerWalletComponent)
 * once and injects itself with the screens' injectors, the logger and the feature's config.
 * It is reached through getComponent.
 */
class ComponentHolder : BaseInjector<ComponentHolder.Params>() {
    private var component: WalletComponent? = null

    @Inject
    override lateinit var androidInjectors: Lazy<Map<Class<*>, @JvmSuppressWildcards AndroidInjector.Factory<*>>>

    @set:Inject
    override var logger: Logger2? = null

    @Inject
    lateinit var config: WalletToMobileMoneyConfig

    override fun init(params: Params) {
        if (component == null) {
            component = DaggerWalletComponent.builder()
                .coreModule(params.dependencies)
                .appModule(params.coreManager.component)
                .applicationContext(params.context)
                .build()
            // Injection has to follow the build: it fills androidInjectors, logger and config from
            // the new graph.
            component?.inject(this)
        }
    }

    data class Params(
        val context: Context,
        val coreManager: CoreManager,
        val dependencies: MobileMoneyDependencies
    ) : InjectorParams

    companion object {
        private var instance: ComponentHolder? = null

        fun getComponent(): ComponentHolder {
            // Creates the holder on the first call and returns that same instance on every later
            // one.
            return instance ?: ComponentHolder().also { instance = it }
        }
    }
}
