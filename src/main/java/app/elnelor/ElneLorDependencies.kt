/*
 * Lists what this module needs from outside: its EvdeVanConfig, the wallet dependencies and the
 * KYC manager.
 */
package app.elnelor

import app.wallet10.WalletDependencies
import com.gartara.kyc_api.KYCManager

interface ElneLorDependencies {

    fun provideConfig(): EvdeVanConfig

    fun getWalletRepository(): WalletDependencies

    fun getKycManager(): KYCManager
}
