/*
 * Lists the payment screens that the flow can navigate between.
 */
package app.payments.ui

enum class Screen {
    MERCHANTS,
    BILL_DETAILS,
    BILL_VALIDATE_CUSTOMER,
    BILL_SUMMERY,
    LOANS,
    LOAN_DETAILS
}
