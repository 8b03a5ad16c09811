/*
 * Wraps a WalletDependencies instance in a private field and declares no members.
 */
package app.deposit.ui

import app.wallet10.WalletDependencies

class LegacyBridgeHolder(private val legacyBridgeManager: WalletDependencies)
