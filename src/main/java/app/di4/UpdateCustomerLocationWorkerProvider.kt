/*
 * Registers UpdateCustomerLocationWorkerFactory in a DelegatingWorkerFactory at construction, so a
 * WorkManager configured with this provider can build the location worker. Other factories can
 * still be added to the same delegate.
 */
package app.di4

import app.di.factories.GetServiceUseCase
import app.di.factories.SaveLocationUseCase
import core.CoreManager
import androidx.work.DelegatingWorkerFactory

class UpdateCustomerLocationWorkerProvider(
    coreManager: CoreManager,
    getCurrentServiceUseCase: GetServiceUseCase,
    updateCustomerLocationUseCase: SaveLocationUseCase
) : DelegatingWorkerFactory() {

    init {
        addFactory(
            UpdateCustomerLocationWorkerFactory(
                coreManager = coreManager,
                getCurrentServiceUseCase = getCurrentServiceUseCase,
                updateCustomerLocationUseCase = updateCustomerLocationUseCase
            )
        )
    }
}
