/*
 * Loads bill details for one id through the billing repository, wrapping the call in retryBackoff
 * with its default settings, unlike GetProvidersUseCase, which passes 4.
 */
package com.gartara.buydata.domain.usecase

import com.gartara.android_core.usecases.UseCase
import com.gartara.buydata.core.retryBackoff
import com.gartara.buydata.domain.model.BillDetails
import com.gartara.buydata.domain.repository.BillingRepository

class GetBillDetailsUseCase(
    private val repository: BillingRepository
) : UseCase<GetBillDetailsUseCase.Parameters, BillDetails>() {
    data class Parameters(val id: String)

    override suspend fun doWork(parameters: Parameters) =
        retryBackoff {
            repository.getBillDetails(parameters.id)
        }
}
