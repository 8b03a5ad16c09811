/*
 * Calls clearAll on the injected PreferenceStore, taking no input and returning nothing.
 */
package com.gartara.buydata.domain.usecase

import app.datastore.PreferenceStore
import com.gartara.android_core.usecases.UseCase

class NukeUseCase(
    private val dataStoreManager: PreferenceStore
) : UseCase<Unit, Unit>() {
    override suspend fun doWork(parameters: Unit) {
        dataStoreManager.clearAll()
    }
}
