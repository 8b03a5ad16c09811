/*
 * Builds UpdateCustomerLocationWorker instances for WorkManager, handing each one the CoreManager
 * and the two use cases given to this factory. WorkManager calls createWorker with the class name
 * of the work it is about to run. A matching name creates the worker; any other name returns null,
 * so a delegating factory or WorkManager's default can create that worker instead.
 */
package app.di4

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.di.factories.GetServiceUseCase
import app.di.factories.SaveLocationUseCase
import com.gartara.presentation.service.UpdateCustomerLocationWorker
import core.CoreManager
import androidx.work.WorkerFactory

class UpdateCustomerLocationWorkerFactory(
    private val coreManager: CoreManager,
    private val getCurrentServiceUseCase: GetServiceUseCase,
    private val updateCustomerLocationUseCase: SaveLocationUseCase
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        return when (workerClassName) {
            UpdateCustomerLocationWorker::class.java.name ->
                UpdateCustomerLocationWorker(
                    appContext = appContext,
                    workerParams = workerParameters,
                    coreManager = coreManager,
                    getCurrentServiceUseCase = getCurrentServiceUseCase,
                    updateCustomerLocationUseCase = updateCustomerLocationUseCase
                )
            else -> null
        }
    }
}
