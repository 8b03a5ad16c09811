/*
 * Lists what a host supplies: wallet storage dependencies, a purchase-result channel and bills
 * payment config.
 */
package app.core3

import app.bills.model.BillsPaymentConfig
import app.wallet10.WalletDependencies

interface AppDependencies {
    fun provideStorage(): WalletDependencies
    fun provideCommunicationChannel(): AppCommunicationChannel
    fun provideConfig(): BillsPaymentConfig
}
