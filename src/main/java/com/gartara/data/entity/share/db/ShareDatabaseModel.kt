package com.gartara.data.entity.share.db

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.share.ShareBeneficiary

/**
 * Shared shape of the friend and recent beneficiary Realm records, so both map to the same domain
 * object.
 */
interface ShareDatabaseModel: ResponseObject<ShareBeneficiary> {

    var id: Int
    var phoneNumber: String?
    var fullName: String?
    var countryCode: String?
    var photoUrl: String?
    var isSameCountry: Boolean
    var localAgendaName: String?


    override fun toDomain(): ShareBeneficiary {
        // Argument order must match the ShareBeneficiary constructor's parameter order.
        return ShareBeneficiary(id, phoneNumber, fullName, countryCode, photoUrl, isSameCountry, localAgendaName)
    }

}
