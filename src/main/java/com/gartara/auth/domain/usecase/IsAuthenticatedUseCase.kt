/*
 * Reports whether the user is logged in, as read from the user repository; GetUserUseCase reads it
 * as a flow.
 */
package com.gartara.auth.domain.usecase

import com.gartara.android_core.usecases.ResultUseCase
import com.gartara.auth.domain.repository.UserRepository

class IsAuthenticatedUseCase(
    private val repository: UserRepository
): ResultUseCase<Unit, Boolean>() {

    override suspend fun doWork(parameters: Unit): Boolean = repository.isLoggedIn()
}
