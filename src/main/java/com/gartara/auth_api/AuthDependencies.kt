/*
 * Lets a host supply a WalletDependencies instance through provideLegacyBridge.
 */
package com.gartara.auth_api

import app.wallet10.WalletDependencies

interface AuthDependencies {
    fun provideLegacyBridge(): WalletDependencies
}
