/*
 * Sends a new airtime phone number to the user repository and returns nothing. The number is
 * passed on as given, with no checks here.
 */
package com.gartara.auth.domain.usecase

import com.gartara.android_core.usecases.UseCase
import com.gartara.auth.domain.repository.UserRepository

class UpdateAirtimePhoneNumberUseCase(
    private val userRepository: UserRepository,
) : UseCase<UpdateAirtimePhoneNumberUseCase.Parameters, Unit>() {

    override suspend fun doWork(parameters: Parameters) {
        userRepository.updateAirtimeNumber(parameters.phoneNumber)
    }

    data class Parameters(val phoneNumber: String)
}
