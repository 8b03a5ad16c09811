package app.evdevan

import android.content.Context
import core.CoreManager
import app.injection3.EvdeVanComponent
import app.elnelor.ElneLorComponent
import app.elnelor.ElneLorDependencies
import app.elnelor.EvdeVanNavigator

class EvdeVanFeatureImpl(
    private val context: Context,
    private val coreManager: CoreManager,
    private val dependencies: ElneLorDependencies
) : ElneLorComponent {

    /**
     * Read through the holder on every access, so it always returns the interactor of the current
     * component.
     */
    override val uiInteractor: EvdeVanNavigator
        get() = EvdeVanComponent.holder.get().uiInteractor

    /**
     * Re-initializes the held component with the same context, core manager and dependencies that
     * this object was built with.
     */
    override fun reset() {
        EvdeVanComponent.holder.get().init(
            EvdeVanComponent.EvdeVanInitParams(
                context = context,
                coreManager = coreManager,
                dependencies = dependencies
            )
        )
    }
}
