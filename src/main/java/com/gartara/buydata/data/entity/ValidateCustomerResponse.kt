/*
 * Maps a customer-validation response into an Invoice, adding the provider and bundle the caller
 * picked and working out the gross total.
 */
package com.gartara.buydata.data.entity

import com.gartara.buydata_api.domain.DataBundle
import com.gartara.buydata_api.domain.DataProvider
import com.gartara.buydata_api.domain.Invoice

/**
 * Throws a NullPointerException when the wrapper holds no customer.
 */
fun CustomerResponseWrapper.toDomain(forProvider: DataProvider, forBundle: DataBundle): Invoice {
    return this.customer!!.toDomain(forProvider, forBundle)
}

fun CustomerResponse.toDomain(forProvider: DataProvider, forBundle: DataBundle): Invoice {
    return Invoice(requestReference = this.requestRef,
        transactionReference = this.transactionRef,
        customerName = this.customerName,
        customerReference = this.customerRef,
        provider = forProvider,
        bundle = forBundle,
        netAmount = this.amount,
        fee = this.customerFee,
        grossAmount = this.customerFee + this.amount,
        interSwitchFee = this.fee,
        currency = forBundle.priceCurrency
    )

}
