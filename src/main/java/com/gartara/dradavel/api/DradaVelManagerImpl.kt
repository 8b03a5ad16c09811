/*
 * Exposes the library's interactors by delegating to the LibManager singleton. Construction calls
 * reset, which initializes LibManager with the context, core manager, dependencies and
 * configuration, and both interactor getters then read from LibManager.
 */
package com.gartara.dradavel.api

import android.content.Context
import com.gartara.dradavel.LibManager
import com.gartara.dradavel_api.DradaVelDependencies
import com.gartara.dradavel_api.DradaVelInteractor
import com.gartara.dradavel_api.DradaVelManager
import com.gartara.dradavel_api.DradaVelUIInteractor
import com.gartara.dradavel_api.domain.Configuration
import core.CoreManager

class DradaVelManagerImpl(
    private val context: Context,
    private val coreManager: CoreManager,
    private val dependencies: DradaVelDependencies,
    private val configuration: Configuration = Configuration()
) : DradaVelManager {

    init {
        // Runs at construction so LibManager is initialized with these params before any getter
        // reads from it.
        reset()
    }

    /**
     * Looked up on every access rather than cached, so after a reset the getter returns whatever
     * LibManager then holds.
     */
    override val interactor: DradaVelInteractor
        get() = LibManager.get().interactor.get()

    override val uiInteractor: DradaVelUIInteractor
        get() = LibManager.get().uiInteractor.get()

    override fun reset() {
        LibManager.get().init(LibManager.Params(context, coreManager, dependencies, configuration))
    }
}
