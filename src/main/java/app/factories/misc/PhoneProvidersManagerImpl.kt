/*
 * Initialises the shared AppGraph with the context, core manager and dependencies when constructed
 * and again on every reset. It then serves the interactor and UI starter from that graph.
 */
package app.factories.misc

import android.content.Context
import app.AppGraph
import core.CoreManager
import meltefen.AirtimeDataHelper
import meltefen.MelteFenInteractor
import meltefen.MelteFenStarter
import meltefen.PhoneProvidersDependencies

class PhoneProvidersManagerImpl(private val context: Context, private val coreManager: CoreManager, private val dependencies: PhoneProvidersDependencies) : AirtimeDataHelper {

    private fun initComponent() {
        // Requires AppGraph.getInstance() to be non-null, because the !! throws otherwise.
        AppGraph.getInstance()!!.init(AppGraph.Params(context, coreManager, dependencies))
    }

    init {
        initComponent()
    }

    /**
     * Both getters read the graph on every access, so after reset they return what the
     * re-initialised graph provides.
     */
    override val interactor: MelteFenInteractor get() = AppGraph.getInstance()!!.provider.get()
    override val uiInteractor: MelteFenStarter get() = AppGraph.getInstance()!!.configProvider.get()
    override fun reset() {
        initComponent()
    }

}
