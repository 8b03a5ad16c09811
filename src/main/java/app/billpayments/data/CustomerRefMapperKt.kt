/*
 * Merges a server customer-reference check with caller-supplied merchant, service and category
 * details into one CustomerRef.
 */
package app.billpayments.data

import customer.BillCategory
import customer.CustomerRef
import customer.MerchantProvider

fun CustomerRefResponse.toCustomerRefDetails(
    merchant: String?,
    provider: MerchantProvider,
    isPrePaid: Boolean,
    merchantServiceId: String?,
    category: BillCategory,
    displayName: String?,
    serviceName: String?,
    phoneNumber:String?
): CustomerRef {

    // The Double balance is truncated, so 12.9 becomes 12. fee, customerFee and amount are strings
    // parsed by toInt, so a null throws and text such as "12.5" throws NumberFormatException.
    return CustomerRef(
        merchant = merchant,
        provider = provider,
        displayName = displayName,
        isPrePaid = isPrePaid,
        category = category,
        balance = balance.toInt(),
        customerName = customerName,
        customerRef = customerRef,
        fee = fee!!.toInt(),
        customerFee = customerFee!!.toInt(),
        isAmountFixed = isAmountFixed,
        transactionRef = transactionRef,
        requestRef = requestRef,
        merchantServiceId = merchantServiceId,
        amount = amount!!.toInt(),
        serviceName = serviceName,
        phoneNumber = phoneNumber
    )
}
