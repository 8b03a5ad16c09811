/*
 * Turns a wallet response into the domain Wallet and maps wallet types both ways between the
 * domain WalletType and DenariusWalletType. The JvmName annotation sets the JVM class name of
 * these top-level functions to DenariusWalletResponseKt.
 */
@file:JvmName("DenariusWalletResponseKt")

package com.gartara.data.entity.wallet.response

import com.gartara.domain.entity.wallet.Wallet
import com.gartara.domain.entity.wallet.WalletType
import java.util.Locale

/**
 * Available balance is balance minus blocked, e.g. 100.0 and 30.0 give 70.0. The type must match a
 * DenariusWalletType name after upper-casing, or valueOf throws. Active is true only for a status
 * that parses to ACTIVE.
 */
internal fun DenariusWalletResponse.toDomain(): Wallet =
    Wallet(
        uuid = id,
        balance = balance,
        maxCashFlow = maxBalance,
        availableBalance = balance - blockedBalance,
        walletType = DenariusWalletType.valueOf(type.toUpperCase(Locale.ROOT)).toLegacy(),
        currency = currency,
        isDefault = isDefault,
        blockedBalance = blockedBalance,
        // an unknown status counts as disabled, a missing one as none
        active = status?.let {
            try {
                DenariusWalletStatus.valueOf(it.toUpperCase(Locale.ROOT))
            } catch (ex: Exception) {
                DenariusWalletStatus.DISABLED
            }
        } == DenariusWalletStatus.ACTIVE
    )

/**
 * Only CREDIT and BUSINESS have a counterpart; any other domain type gives null.
 */
internal fun WalletType.toDenarius(): DenariusWalletType? =
    when (this) {
        WalletType.CREDIT -> DenariusWalletType.STANDARD
        WalletType.BUSINESS -> DenariusWalletType.BUSINESS
        else -> null
    }

/**
 * The when is exhaustive with no else, so a new DenariusWalletType needs a branch here.
 */
internal fun DenariusWalletType.toLegacy(): WalletType =
    when (this) {
        DenariusWalletType.STANDARD -> WalletType.CREDIT
        DenariusWalletType.BUSINESS -> WalletType.BUSINESS
    }
