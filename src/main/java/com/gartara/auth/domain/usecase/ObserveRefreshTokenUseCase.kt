package com.gartara.auth.domain.usecase

import com.gartara.android_core.usecases.SubjectUseCase
import com.gartara.auth.domain.repository.AuthRepository
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow

class ObserveRefreshTokenUseCase(
    private val repository: AuthRepository
) : SubjectUseCase<Unit, String?>() {

    override fun createObservable(parameters: Unit): Flow<String?> {
        // Callers receive the repository's refresh-token flow after distinctUntilChanged(). Null values are allowed
        // by the declared type and reach observers.
        return repository.observeRefreshToken().distinctUntilChanged()
    }
}
