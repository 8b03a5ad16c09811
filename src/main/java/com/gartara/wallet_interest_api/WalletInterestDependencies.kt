/*
 * Contract through which the wallet interest module obtains a WalletDependencies instance.
 */
package com.gartara.wallet_interest_api

import app.wallet10.WalletDependencies

interface WalletInterestDependencies {

    fun provideLegacyBridge(): WalletDependencies
}
