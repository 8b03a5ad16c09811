/*
 * Suspends the user session through the repository in a non-suspending use case that returns
 * nothing.
 */
package com.gartara.auth.domain.usecase

import com.gartara.android_core.usecases.SimpleUseCase
import com.gartara.auth.domain.repository.AuthRepository

class SuspendUserSessionUseCase(
    private val repository: AuthRepository,
) : SimpleUseCase<Unit, Unit>()
{
    override fun doWork(params: Unit) {
        return repository.suspendUserSession()
    }

}
