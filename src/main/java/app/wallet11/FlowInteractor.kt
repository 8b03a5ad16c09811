package app.wallet11

import kotlinx.coroutines.flow.Flow

/**
 * Interactor that exposes the MobileMoney feature state.
 */
interface FlowInteractor {

    /**
     * Observes whether the mobile money feature is enabled.
     */
    fun observeEnabled(): Flow<Boolean>
}
