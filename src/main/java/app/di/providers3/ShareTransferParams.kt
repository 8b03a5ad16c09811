/*
 * Carries the amount, note and beneficiary for a single share transfer.
 */
package app.di.providers3

import com.gartara.domain.entity.share.ShareBeneficiary

class ShareTransferParams(
    val amount: Double,
    val note: String,
    val shareBeneficiary: ShareBeneficiary,
)
