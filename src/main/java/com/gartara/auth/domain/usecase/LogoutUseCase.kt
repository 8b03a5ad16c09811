/*
 * Logs out through AuthRepository, passing the forced-logout flag along, and then calls clearAll
 * on the preference store.
 */
package com.gartara.auth.domain.usecase

import app.datastore.PreferenceStore
import com.gartara.android_core.usecases.UseCase
import com.gartara.auth.domain.repository.AuthRepository

class LogoutUseCase(
    private val authRepository: AuthRepository,
    private val dataStoreManager: PreferenceStore
) : UseCase<LogoutUseCase.Parameters, Unit>() {

    override suspend fun doWork(parameters: Parameters) {
        authRepository.logout(parameters.forceLogout)
        // This runs only after logout returns normally; if logout throws, the preference store is
        // left as it was.
        dataStoreManager.clearAll()
    }

    data class Parameters(
        val forceLogout: Boolean
    )
}
