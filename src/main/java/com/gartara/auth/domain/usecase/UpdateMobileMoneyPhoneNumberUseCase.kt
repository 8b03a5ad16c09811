/*
 * Passes the given phone number to the repository as the user's mobile money number, with no
 * check, analytics event or result of its own.
 */
package com.gartara.auth.domain.usecase

import com.gartara.android_core.usecases.UseCase
import com.gartara.auth.domain.repository.UserRepository

class UpdateMobileMoneyPhoneNumberUseCase(
    private val userRepository: UserRepository
) : UseCase<UpdateMobileMoneyPhoneNumberUseCase.Parameters, Unit>() {
    override suspend fun doWork(parameters: Parameters) {
        userRepository.updateMobileMoneyNumber(parameters.phoneNumber)
    }

    data class Parameters(
        val phoneNumber: String
    )
}
