/*
 * Mobile money networks, each paired with the code that identifies it remotely.
 */
package app.wallet7

enum class MobileNetwork(val remoteNetwork: String) {

    MTN("mtn"),
    AIRTEL("airtel"),
    SAFARICOM("safaricom");

    companion object {

        /**
         * Matches case-insensitively, so "MTN" gives MTN, while an unknown code such as "vodafone"
         * falls back to AIRTEL.
         */
        fun fromCode(remoteNetwork: String): MobileNetwork {
            return values().find {
                it.remoteNetwork.equals(remoteNetwork, ignoreCase = true)
            } ?: AIRTEL
        }
    }
}
