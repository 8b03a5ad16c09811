/*
 * Delegates the wipe to DataStoreManager.clearAll, taking no parameters and returning Unit once
 * that suspending call completes.
 */
package com.gartara.kyc.domain.usecases

import com.gartara.kyc.core.data.local.DataStoreManager
import com.gartara.kyc.core.usecases.UseCase

/**
 * Destroys all cached data on disk
 */
internal class NukeKYCUseCase(
    private val dataStoreManager: DataStoreManager
): UseCase<Unit, Unit>() {

    override suspend fun doWork(parameters: Unit): Unit {
        dataStoreManager.clearAll()
    }
}
