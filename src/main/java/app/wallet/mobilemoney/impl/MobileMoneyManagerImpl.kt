package app.wallet.mobilemoney.impl

import android.content.Context
import app.wallet11.DialogNavigator
import app.wallet11.FlowInteractor
import app.wallet11.MobileMoneyDependencies
import app.wallet11.MobileMoneyManager
import com.gartara.domain.entity.configuration.FeatureName
import core.CoreManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mobilemoney.ComponentHolder

/**
 * Wallet to mobile money manager, the counterpart of the bank one (EvdeVanFeatureImpl): the
 * feature's flag comes from the core feature flags, the screens from the library.
 */
class MobileMoneyManagerImpl(
    private val context: Context,
    private val coreManager: CoreManager,
    private val dependencies: MobileMoneyDependencies
) : MobileMoneyManager {

    /**
     * Reads the flag on each collection; an unresolved flag counts as enabled.
     */
    override val interactor: FlowInteractor = object : FlowInteractor {
        override fun observeEnabled(): Flow<Boolean> = flow {
            emit(
                coreManager.component.getConfigurationRepository()
                    .isFlagEnabled(FeatureName.WALLET_TO_MOBILE_MONEY.toString(), true)
            )
        }
    }

    override val uiInteractor: DialogNavigator = MobileMoneyUiInteractor()

    /**
     * Constructing the manager initialises the library, so its screens can be injected right away.
     */
    init {
        reset()
    }

    /**
     * Re-initialises the library's component holder with this manager's context, core manager and
     * dependencies.
     */
    override fun reset() {
        ComponentHolder.getComponent().init(
            ComponentHolder.Params(
                context = context,
                coreManager = coreManager,
                dependencies = dependencies
            )
        )
    }
}
