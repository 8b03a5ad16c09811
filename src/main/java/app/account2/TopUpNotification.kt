/*
 * Carries a nullable transaction status and a message that defaults to an empty string when
 * omitted.
 */
package app.account2

data class TopUpNotification (
    val status: TransactionStatus?,
    val message: String? = ""
) {
    override fun toString(): String {
        return "TopUpNotification(status=$status, message=$message)"
    }
}
