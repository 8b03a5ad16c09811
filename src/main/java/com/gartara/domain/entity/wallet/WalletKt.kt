/*
 * Extends a wallet list with placeholder wallets for each enabled payment method, without changing
 * the original list.
 */
@file:JvmName("WalletKt")

package com.gartara.domain.entity.wallet

/**
 * Used for the balance, available balance, max cash flow and blocked balance of every placeholder.
 */
private const val ZERO_BALANCE = .0

/**
 * Returns a copy made with toMutableList. Each enabled method adds an active wallet marked as
 * default, with zero balances and its WalletType name as the uuid. Wallets are added in a fixed
 * order: FLEXIPAY, CARD, CASH, MPESA, MTN, NXTPE. Existing entries are not checked, so a type
 * already in the list is added again.
 */
fun List<Wallet>.addMissedWallets(
    currency: String,
    supportCash: Boolean,
    supportMpesa: Boolean,
    supportMTN: Boolean,
    supportCards: Boolean,
    supportFlexiPay: Boolean,
    supportNextPay: Boolean
): List<Wallet> = this.toMutableList().apply {
    if (supportFlexiPay) add(Wallet(WalletType.FLEXIPAY.name, ZERO_BALANCE, ZERO_BALANCE, ZERO_BALANCE, WalletType.FLEXIPAY, currency, true, ZERO_BALANCE, true))
    if (supportCards) add(Wallet(WalletType.CARD.name, ZERO_BALANCE, ZERO_BALANCE, ZERO_BALANCE, WalletType.CARD, currency, true, ZERO_BALANCE, true))
    if (supportCash) add(Wallet(WalletType.CASH.name, ZERO_BALANCE, ZERO_BALANCE, ZERO_BALANCE, WalletType.CASH, currency, true, ZERO_BALANCE, true))
    if (supportMpesa) add(Wallet(WalletType.MPESA.name, ZERO_BALANCE, ZERO_BALANCE, ZERO_BALANCE, WalletType.MPESA, currency, true, ZERO_BALANCE, true))
    if (supportMTN) add(Wallet(WalletType.MTN.name, ZERO_BALANCE, ZERO_BALANCE, ZERO_BALANCE, WalletType.MTN, currency, true, ZERO_BALANCE, true))
    if (supportNextPay) add(Wallet(WalletType.NXTPE.name, ZERO_BALANCE, ZERO_BALANCE, ZERO_BALANCE, WalletType.NXTPE, currency, true, ZERO_BALANCE, true))
}
