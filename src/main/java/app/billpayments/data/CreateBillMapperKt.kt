/*
 * Maps the create-bill wrapper to CreateBill, using data.id as the transaction id; a null data
 * throws.
 */
package app.billpayments.data

import customer.CreateBill

fun CreateBillResponseWrapper.toCreateBill(): CreateBill {
    return CreateBill(
        transactionId = data!!.id
    )
}
