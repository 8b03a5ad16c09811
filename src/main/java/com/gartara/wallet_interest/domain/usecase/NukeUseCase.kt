package com.gartara.wallet_interest.domain.usecase

import com.gartara.android_core.usecases.UseCase as UseCase2

import app.datastore.PreferenceStore

/**
 * Clears every entry in the given preference store, not just wallet interest data.
 */
class NukeUseCase(
    private val dataStoreManager: PreferenceStore
) : UseCase2<Unit, Unit>() {

    override suspend fun doWork(parameters: Unit) {
        dataStoreManager.clearAll()
    }
}
