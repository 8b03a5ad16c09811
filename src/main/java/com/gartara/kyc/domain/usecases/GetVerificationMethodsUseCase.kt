/*
 * Loads the verification methods offered for one country by passing the country code held in
 * Parameters to the repository.
 */
package com.gartara.kyc.domain.usecases

import com.gartara.kyc.core.usecases.UseCase
import com.gartara.kyc.domain.repository.VerificationMethodRepository
import com.gartara.kyc_api.domain.VerificationMethod

internal class GetVerificationMethodsUseCase(
    private val repository: VerificationMethodRepository
) : UseCase<GetVerificationMethodsUseCase.Parameters, List<VerificationMethod>>() {

    override suspend fun doWork(parameters: Parameters): List<VerificationMethod> {
        // forCountryIso2Code is nullable but required: a null value makes !! throw
        // NullPointerException before the repository is called.
        return repository.getVerificationMethods(parameters.forCountryIso2Code!!)
    }

    data class Parameters(val forCountryIso2Code: String?)

}
