/*
 * Holds the wallet pin request key and KYC flag, plus a KYC manager that only the secondary
 * constructor sets. equals, hashCode and toString ignore kycManager, so two configs that differ
 * only in their manager compare equal.
 */
package app.wallet11

import com.gartara.kyc_api.KYCManager

class WalletToMobileMoneyConfig constructor(
        val walletPinRequestKey: String?,
        val enableKYC: Boolean,
) {

    var kycManager: KYCManager? = null
        private set

    constructor(walletPinRequestKey: String?, enableKYC: Boolean, kycObj: KYCManager) :
            this(walletPinRequestKey, enableKYC) {
        this.kycManager = kycObj
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletToMobileMoneyConfig) return false
        return walletPinRequestKey == other.walletPinRequestKey && enableKYC == other.enableKYC
    }

    override fun hashCode(): Int {
        // For a null key with enableKYC true, the result is 31 * 0 + 1 = 1.
        var result = walletPinRequestKey?.hashCode() ?: 0
        result = 31 * result + (if (enableKYC) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "WalletToMobileMoneyConfig(walletPinRequestKey=$walletPinRequestKey, enableKYC=$enableKYC)"
    }
}
