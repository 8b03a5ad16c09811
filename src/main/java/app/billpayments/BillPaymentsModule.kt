/*
 * Initializes the CoreApplication singleton with this module's context, core manager and
 * dependencies as soon as the module is constructed, and again on reset. Each getter takes an
 * object from one of the singleton's providers and casts it to the requested interface, so the
 * getters rely on that initialization having run.
 */
package app.billpayments

import android.content.Context
import app.core2.CoreApplication
import app.core3.AppDependencies
import app.core3.BillPaymentsManager
import app.core3.IntentFactory
import app.core3.BillPaymentsRepositoryCall
import core.CoreManager

class BillPaymentsModule(
    private val context: Context,
    private val coreManager: CoreManager,
    private val dependencies: AppDependencies
) : BillPaymentsManager {

    init {
        initModule()
    }

    private fun initModule() {
        CoreApplication.getInstance().init(
            CoreApplication.Params(
                context = context,
                coreManager = coreManager,
                dependencies = dependencies
            )
        )
    }

    override fun getIntentFactory(): IntentFactory {
        return CoreApplication.getInstance().driverProvider.get() as IntentFactory
    }

    override fun getCashbackSettings(): BillPaymentsRepositoryCall {
        return CoreApplication.getInstance().passengerProvider.get() as BillPaymentsRepositoryCall
    }

    /**
     * Re-runs the same init with the parameters captured at construction.
     */
    override fun reset() {
        initModule()
    }

}
