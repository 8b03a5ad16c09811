/*
 * Validates a customer with the billing repository for a chosen phone number, provider and bundle,
 * returns the Invoice it produces, and can then save the phone number as the default billing
 * number.
 */
package com.gartara.buydata.domain.usecase

import com.gartara.android_core.usecases.UseCase
import com.gartara.buydata.domain.repository.BillingRepository
import com.gartara.buydata_api.domain.DataBundle
import com.gartara.buydata_api.domain.DataProvider
import com.gartara.buydata_api.domain.Invoice

class ValidateCustomerUseCase(
    private val billingRepository: BillingRepository,
    private val saveDefaultPhoneNumberUseCase: SaveDefaultPhoneNumberUseCase,
) : UseCase<ValidateCustomerUseCase.Parameters, Invoice>() {

    data class Parameters(
        val phoneNumber: String?,
        val selectedBundle: DataBundle?,
        val selectedProvider: DataProvider?,
        val saveAsDefaultBillingNumber: Boolean = false
    )

    /**
     * Validation runs first, so if it throws, no number is saved; phone number, provider and
     * bundle must all be non-null or the !! operators throw NullPointerException.
     */
    override suspend fun doWork(parameters: Parameters): Invoice {
        val validatedCustomerInvoice = with(parameters) {
            billingRepository.validateCustomer(
                phoneNumber = phoneNumber!!,
                forProvider = selectedProvider!!,
                selectedBundle = selectedBundle!!
            )
        }
        with(parameters) {
            if (saveAsDefaultBillingNumber) {
                // Runs only when saveAsDefaultBillingNumber is true, and that flag defaults to
                // false.
                saveDefaultPhoneNumberUseCase.invokeStateless(
                    SaveDefaultPhoneNumberUseCase.Parameters(
                        phoneNumber = phoneNumber!!
                    )
                )
            }
        }
        return validatedCustomerInvoice
    }
}
