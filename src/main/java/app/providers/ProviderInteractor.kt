/*
 * Contract for an interactor that is attached with a context and a deposit status callback, then
 * started and stopped.
 */
package app.providers

import android.content.Context
import legacy.DepositStatusEvent

interface ProviderInteractor {
    fun attach(context: Context, callback: DepositStatusEvent)

    /**
     * Starts interacting
     */
    fun start(context: Context)

    /**
     * Stops interaction.
     */
    fun stop()

}
