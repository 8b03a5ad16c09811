/*
 * Callback for reporting whether a purchase succeeded or failed.
 */
package app.core3

interface AppCommunicationChannel {
    fun notifyPurchaseSuccess()
    fun notifyPurchaseFailure()
}
