/*
 * Supplies mobile money code with its config, a WalletDependencies instance and a
 * MelteFenProviders2.
 */
package app.wallet11

import app.wallet10.WalletDependencies

interface MobileMoneyDependencies {

    fun provideConfig(): WalletToMobileMoneyConfig

    val walletRepository: WalletDependencies

    fun provideMelteFenProviders(): MelteFenProviders2
}
