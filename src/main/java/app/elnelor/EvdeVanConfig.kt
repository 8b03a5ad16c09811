/*
 * Holds an optional wallet PIN request key and a KYC switch, with value equality, so two configs
 * with the same fields compare and hash alike.
 */
package app.elnelor

class EvdeVanConfig(
    val walletPinRequestKey : String?,
    val enableKYC : Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this===other) return true
        if (other !is EvdeVanConfig) return false
        return walletPinRequestKey == other.walletPinRequestKey &&
                enableKYC == other.enableKYC
    }

    override fun hashCode(): Int {
        var result = walletPinRequestKey?.hashCode() ?: 0
        // A null key hashes as 0, so a null key with KYC on gives 31*0+1 = 1.
        result = 31 * result + (if (enableKYC) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "EvdeVanConfig(walletPinRequestKey=$walletPinRequestKey, enableKYC=$enableKYC)"
    }
}
