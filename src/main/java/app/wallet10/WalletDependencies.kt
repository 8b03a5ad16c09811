/*
 * Groups the wallet's data interface and its navigation interface under one dependency holder.
 */
package app.wallet10

interface WalletDependencies {
    val interactor: WalletInteractor
    val uiInteractor: WalletNavigator
}
