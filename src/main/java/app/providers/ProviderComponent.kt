/*
 * Declares factories for wallet dependencies, the mobile money deposit config callback and the
 * disabled provider list.
 */
package app.providers

import app.mobilemoney.MobileMoneyDepositConfigCallback
import app.wallet10.WalletDependencies

interface ProviderComponent {
    fun provideProviderRepository(): WalletDependencies
    fun provideDisabledProviderRepository(): MobileMoneyDepositConfigCallback
    fun provideMelteFenProviders(): DisabledProviders
}
