/*
 * Immutable data class holding one bill's details; every field can be null except netPrice and
 * tax, which are plain Doubles.
 */
package com.gartara.buydata.domain.model

import com.gartara.buydata_api.domain.DataBundle
import com.gartara.buydata_api.domain.DataProvider
import java.util.Date

data class BillDetails(
    val provider: DataProvider?,
    val bundle: DataBundle?,
    val recipientReference: String?,
    val netPrice: Double,
    val tax: Double,
    val currency: String?,
    val transactionId: String?,
    val paymentDate: Date?,
)
