/*
 * Implements ElneLorComponent by delegating to the EvdeVanComponent singleton. reset
 * re-initialises that singleton with the context, core manager and dependencies held here, and
 * getUiInteractor returns its coreComponent.
 */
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

    override fun getUiInteractor(): EvdeVanNavigator =
        EvdeVanComponent.getInstance()!!.coreComponent

    override fun reset() {
        EvdeVanComponent.getInstance()!!.init(
            EvdeVanComponent.Params(
                context = context,
                coreManager = coreManager,
                dependencies = dependencies
            )
        )
    }
}
