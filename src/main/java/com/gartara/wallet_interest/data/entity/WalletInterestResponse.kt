/*
 * Combines the structure and earnings parts of a response into one domain WalletInterest.
 */
package com.gartara.wallet_interest.data.entity

import com.gartara.wallet_interest_api.domain.WalletInterest

data class WalletInterestResponse(
    val structure: WalletInterestStructureResponse?,
    val earnings: WalletInterestEarningsResponse?
) {
    /**
     * Throws NullPointerException if either part is null; after the !! checks, smart casts let the
     * later fields be read directly.
     */
    fun toDomain() = WalletInterest(
        structure!!.isEnabled,
        structure.rate,
        structure.minimumThreshold,
        earnings!!.earnings,
        earnings.balance
    )
}
