/*
 * Exposes the library by forwarding to the shared LibManager. Construction calls reset to
 * initialize it, and each interactor read resolves the lazy instance injected there.
 */
package com.gartara.buydata.api

import android.content.Context
import com.gartara.buydata.LibManager
import com.gartara.buydata_api.BuyDataDependencies
import com.gartara.buydata_api.BuyDataInteractor
import com.gartara.buydata_api.BuyDataManager
import com.gartara.buydata_api.BuyDataUIInteractor
import core.CoreManager

internal class BuyDataManagerImpl(
    private val context: Context,
    private val coreManager: CoreManager,
    private val dependencies: BuyDataDependencies
) :
    BuyDataManager {

    init {
        reset()
    }

    override val interactor: BuyDataInteractor
        get() = LibManager.get().interactor.get()

    override val uiInteractor: BuyDataUIInteractor
        get() = LibManager.get().uiInteractor.get()

    /**
     * If the shared LibManager already has a component, this call leaves it unchanged.
     */
    override fun reset() {
        LibManager
            .get()
            .init(LibManager.Params(context, coreManager, dependencies))
    }
}
