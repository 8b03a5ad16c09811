/*
 * Returns the list of account types that the user-type repository reports as supported, taking no
 * input.
 */
package com.gartara.auth.domain.usecase

import com.gartara.android_core.usecases.ResultUseCase
import com.gartara.auth.domain.repository.UserTypeRepository
import com.gartara.auth_api.domain.UserType

class GetSupportedUserTypesUseCase(
    private val repository: UserTypeRepository
) : ResultUseCase<Unit, List<UserType>>() {

    override suspend fun doWork(parameters: Unit) = repository.getSupportedAccountTypes()
}
