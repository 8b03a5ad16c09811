/*
 * Declares the billing operations used by the buy-data use cases: buying an invoice, loading bill
 * details by id, and validating a customer.
 */
package com.gartara.buydata.domain.repository

import app.account2.UserDetails
import com.gartara.buydata.domain.model.BillDetails
import com.gartara.buydata_api.domain.DataBundle
import com.gartara.buydata_api.domain.DataProvider
import com.gartara.buydata_api.domain.Invoice

interface BillingRepository {
    suspend fun purchase(invoice: Invoice, userDetails: UserDetails?, walletId: String)

    suspend fun getBillDetails(id: String): BillDetails

    /**
     * Builds an Invoice from a phone number, provider and bundle, which is the same type that
     * purchase accepts.
     */
    suspend fun validateCustomer(
        phoneNumber: String,
        forProvider: DataProvider,
        selectedBundle: DataBundle
    ): Invoice
}
