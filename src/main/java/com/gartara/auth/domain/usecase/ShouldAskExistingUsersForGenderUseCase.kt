/*
 * Returns, as is, the repository's configuration flag that decides whether users who already have
 * accounts are asked for their gender.
 */
package com.gartara.auth.domain.usecase

import com.gartara.android_core.usecases.UseCase
import com.gartara.auth.domain.repository.ConfigurationRepository

class ShouldAskExistingUsersForGenderUseCase(
    private val configurationRepository: ConfigurationRepository,
) : UseCase<Unit, Boolean>() {
    override suspend fun doWork(parameters: Unit): Boolean{
        return configurationRepository.collectGenderForExistingUsers();
    }
}
