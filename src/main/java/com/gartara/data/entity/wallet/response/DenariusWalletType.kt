/*
 * Wallet types parsed from upper-cased type strings, each mapped to a domain WalletType.
 */
package com.gartara.data.entity.wallet.response

internal enum class DenariusWalletType {
    STANDARD,
    BUSINESS
}
