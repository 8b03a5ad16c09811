/*
 * Exposes the repository's session-state stream as a subject use case; the flag is only passed
 * along, so any skipping of the first value happens inside the repository.
 */
package com.gartara.auth.domain.usecase

import com.gartara.android_core.usecases.SubjectUseCase
import com.gartara.auth.domain.repository.AuthRepository
import com.gartara.auth_api.domain.SessionState
import kotlinx.coroutines.flow.Flow

class ObserveSessionStateUseCase(
    private val repository: AuthRepository,
) : SubjectUseCase<ObserveSessionStateUseCase.Parameters, SessionState>() {

    override fun createObservable(parameters: Parameters): Flow<SessionState> {
        return repository.observeSessionState(parameters.skipFirstEmit)
    }

    /**
     * Callers that build Parameters() skip the first emission by default.
     */
    data class Parameters(val skipFirstEmit: Boolean = true)

}
