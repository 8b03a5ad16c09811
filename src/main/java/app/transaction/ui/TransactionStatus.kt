/*
 * Lists the transaction states the UI can show, including UNKNOWN.
 */
package app.transaction.ui

enum class TransactionStatus {
    PENDING,
    SUCCESS,
    FAILED,
    UNKNOWN
}
