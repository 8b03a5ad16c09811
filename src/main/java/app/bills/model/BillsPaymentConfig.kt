/*
 * Holds the nullable countryId and driverSBNumber used to configure bill payments.
 */
package app.bills.model

data class BillsPaymentConfig(
    val countryId: String?,
    val driverSBNumber: String?
)
