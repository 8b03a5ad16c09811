/*
 * Holds a deposit status state flow that reset, also run at construction, replaces with a fresh
 * flow starting at null.
 */
package app.factory

import legacy.DepositStatusEvent
import app.wallet10.WalletDependencies
import kotlinx.coroutines.flow.MutableStateFlow

class TopUpUpdatesNotifier(private val legacyBridge: WalletDependencies) {

    private var state = MutableStateFlow<DepositStatusEvent?>(null)

    init {
        reset()
    }

    fun reset() {
        state = MutableStateFlow(null)
    }
}
