/*
 * Turns the stream of authentication flags into a stream of the current user, which is null while
 * signed out.
 */
package com.gartara.auth.domain.usecase

import com.gartara.android_core.usecases.SubjectUseCase
import com.gartara.auth.domain.repository.UserRepository
import com.gartara.auth_api.domain.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

class ObserveUserUseCase(
    private val repository: UserRepository,
    private val isAuthenticatedUseCase: IsAuthenticatedUseCase,
) : SubjectUseCase<Unit, User?>() {

    override fun createObservable(parameters: Unit): Flow<User?> {
        return isAuthenticatedUseCase.invoke(Unit)
            .flatMapLatest { authenticated -> if (authenticated) repository.observeUser() else flowOf(null) }
    }
}
