/*
 * Use case that calls clearAll on the injected PreferenceStore; it takes no parameters and returns
 * nothing.
 */
package com.gartara.wallet_interest.domain.usecase

import com.gartara.android_core.usecases.UseCase

import app.datastore.PreferenceStore

class NukeUseCase(
    private val dataStoreManager: PreferenceStore
) : UseCase<Unit, Unit>() {

    override suspend fun doWork(parameters: Unit) {
        dataStoreManager.clearAll()
    }
}
