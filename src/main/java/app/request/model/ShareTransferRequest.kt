/*
 * Pairs a share beneficiary's id, country code and phone number with the amount to transfer, which
 * the beneficiary does not carry.
 */
package app.request.model

import com.gartara.domain.entity.share.ShareBeneficiary

class ShareTransferRequest(
    val beneficiaryId: Int,
    val countryCode: String,
    val phoneNumber: String,
    val amount: Double
) {
    constructor(shareBeneficiary: ShareBeneficiary, amount: Double) : this(
        shareBeneficiary.id,
        shareBeneficiary.countryCode,
        shareBeneficiary.phoneNumber,
        amount
    )
}
