package app.billpayments.navigation

/**
 * The loan states and loan merchants that the bill payment screens match on. The texts that the
 * code keeps hidden behind these names are not in the tree and are not decoded here: each value is
 * its own name, and the backend answers with the same keys.
 */
class LoanStatus private constructor() {

    // Merchant names the third-party phone step tells apart.
    fun statusA() = "statusA"
    fun statusB() = "statusB"
    fun statusC() = "statusC"
    fun statusD() = "statusD"
    fun statusF() = "statusF"

    // The merchant of a courier's loan collection.
    object COLLECTION {
        const val value = "COLLECTION"
    }

    companion object {
        val instance = LoanStatus()

        // States of a loan.
        const val REJECTED = "REJECTED"
        const val APPROVED = "APPROVED"
        const val PAYMENT_FAILED = "PAYMENT_FAILED"
        const val PAYMENT_PENDING = "PAYMENT_PENDING"
        const val SUCCESSFUL = "SUCCESSFUL"
        const val PAID = "PAID"

        // Display names of the loan merchants.
        const val courierLoan = "courierLoan"
        const val standardLoan = "standardLoan"
        const val customerLoan = "customerLoan"
        const val accountLoan = "accountLoan"
        const val billLoan = "billLoan"
        const val agentLoan = "agentLoan"
    }
}
