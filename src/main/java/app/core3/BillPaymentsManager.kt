/*
 * Resettable entry point that hands out the intent factory and the cashback settings accessor.
 */
package app.core3

import app.injection2.Resettable

interface BillPaymentsManager : Resettable {
    fun getIntentFactory(): IntentFactory
    fun getCashbackSettings(): BillPaymentsRepositoryCall
}
