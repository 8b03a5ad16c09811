/*
 * Maps payment-method keys from account data to wallet kinds. Each WalletType carries its key
 * string, and accountPaymentMethodToWallet compares a string against those keys to pick the enum.
 * Institution and mobile-money names are kept alongside as string constants.
 */
package com.gartara.domain.entity.wallet

const val MOBILE_MONEY = "MOBILE_MONEY"
const val INSTITUTION_FLEXIPAY = "flexipay"
const val INSTITUTION_MTN = "mtn_direct"
const val INSTITUTION_SAFARI_COM = "safaricom"
const val INSTITUTION_DPO = "dpo"
const val INSTITUTION_NEXTPAY = "nxtpe"

enum class WalletType(val accountKey: String) {
    CREDIT("wallet"),
    BUSINESS("business_wallet"),
    CASH("cash"),
    VOUCHER(""),
    MPESA("mpesa"),
    MTN("mtn"),
    CARD("card"),
    FLEXIPAY("flexipay"),
    NXTPE("nxtpe"),
}

// Unknown keys fall back to CASH.
fun String.accountPaymentMethodToWallet(): WalletType {
    // Matching is exact and case-sensitive, so "mpesa" yields MPESA while "MPesa" falls through to
    // the CASH branch.
    return when (this) {
        WalletType.CREDIT.accountKey -> WalletType.CREDIT
        WalletType.BUSINESS.accountKey -> WalletType.BUSINESS
        WalletType.CASH.accountKey -> WalletType.CASH
        WalletType.MPESA.accountKey -> WalletType.MPESA
        WalletType.MTN.accountKey -> WalletType.MTN
        WalletType.CARD.accountKey -> WalletType.CARD
        WalletType.FLEXIPAY.accountKey -> WalletType.FLEXIPAY
        WalletType.NXTPE.accountKey -> WalletType.NXTPE
        else -> WalletType.CASH
    }
}
