/*
 * Wraps an optional bill id as the input to GetBillUseCase.
 */
package app.domain.inject

@JvmInline
value class GetBill(val billId: String?)
