package legacy

import app.account2.TransactionStatus

/**
 * A deposit's (top-up's) status as the older screens receive it, with the message to show; the
 * message may be empty, and withStatusMessage fills in a default for the status.
 */
data class DepositStatusEvent(
    val status: TransactionStatus,
    val message: String = ""
)
