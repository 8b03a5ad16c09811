package app.wallet11

import kotlinx.coroutines.flow.Flow as Flow2

/**
 * Interactor that exposes the MobileMoney feature state.
 */
interface FlowInteractor {

    /**
     * Observes whether the mobile money feature is enabled.
     */
    fun observeEnabled(): Flow2<Boolean>
}
