/*
 * Resettable holder exposing the wallet interest data and UI interactors.
 */
package com.gartara.wallet_interest_api

import app.injection2.Resettable

interface WalletInterestManager: Resettable {
    override fun reset()

    val uiInteractor: WalletInterestUIInteractor

    val interactor: WalletInterestInteractor
}
