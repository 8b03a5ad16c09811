/*
 * Contract for reporting whether a purchase succeeded or failed.
 */
package com.gartara.buydata_api

interface BuyDataAppCommunicationChannel {
    fun notifyPurchaseSuccess()
    fun notifyPurchaseFailure()
}
