/*
 * Connects the host to the MainApplication singleton. Construction initialises that singleton with
 * the given context, core manager and dependencies, and reset repeats the same call. uiInteractor
 * reads the singleton's session provider on every access.
 */
package app.deposit.ui

import android.content.Context
import app.core.MainApplication
import core.CoreManager
import app.providers.ProviderComponent
import app.providers.ProviderInteractor
import app.providers.UiInteractorHost

class UiInteractorProvider(
    private val context: Context,
    private val coreManager: CoreManager,
    private val dependencies: ProviderComponent,
) : UiInteractorHost {

    init {
        initBridge()
    }

    private fun initBridge() {
        MainApplication.getInstance().init(
            MainApplication.InitParams(
                context = context,
                coreManager = coreManager,
                dependencies = dependencies,
            )
        )
    }

    /** Repeats the library's init with the same context, core manager and dependencies. */
    override fun reset() {
        initBridge()
    }

    /**
     * The value is fetched fresh on each read, and the cast throws if the provider's value is not
     * a ProviderInteractor.
     */
    override val uiInteractor: ProviderInteractor get() {
        val cachedProvider = app.core.MainApplication.getInstance().sessionProvider
        return cachedProvider.get() as ProviderInteractor
    }
}
