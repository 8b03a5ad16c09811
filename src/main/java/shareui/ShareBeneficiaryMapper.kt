/*
 * Converts a domain ShareBeneficiary into a ShareBeneficiaryUI list item by copying its fields one
 * to one.
 */
package shareui

import com.gartara.domain.entity.share.ShareBeneficiary

class ShareBeneficiaryMapper {

    fun toUi(beneficiary: ShareBeneficiary) =
        ShareBeneficiaryUI(
            id = beneficiary.id,
            phoneNumber = beneficiary.phoneNumber,
            fullName = beneficiary.fullName,
            countryCode = beneficiary.countryCode,
            photoUrl = beneficiary.photoUrl,
            isSameCountry = beneficiary.isSameCountry,
            localAgendaName = beneficiary.localAgendaName,
        ).apply {
            // This is set through apply, while selected and isCheckingEligibility keep their
            // default of false.
            accountOid = beneficiary.accountOid
        }

}
