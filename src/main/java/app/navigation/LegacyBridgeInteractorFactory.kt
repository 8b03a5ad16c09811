/*
 * Builds a WalletDependencies that only exposes the WalletInteractor and WalletNavigator it is
 * given, through an anonymous object.
 */
package app.navigation

import app.wallet10.WalletDependencies
import app.wallet10.WalletInteractor
import app.wallet10.WalletNavigator

interface LegacyBridgeInteractorFactory {

    companion object{

        fun createInteractor(
            legacyBridgeInteractor: WalletInteractor,
            legacyBridgeUIInteractor: WalletNavigator
        ): WalletDependencies {
            // Each call returns a new object holding the passed references.
            return object : WalletDependencies {
                override val interactor: WalletInteractor = legacyBridgeInteractor
                override val uiInteractor: WalletNavigator = legacyBridgeUIInteractor
            }
        }

    }

}
