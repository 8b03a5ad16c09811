package com.gartara.data.entity.share.db

import com.gartara.domain.entity.share.ShareBeneficiary
import io.realm.RealmModel
import io.realm.annotations.RealmClass

/**
 * The open modifier and the empty primary constructor are what Realm needs to instantiate and
 * manage records of this class.
 */
@RealmClass
open class ShareRecentBeneficiaryDatabase(): RealmModel, ShareDatabaseModel {

    /**
     * Keeps -1 when the record is built with the no-argument constructor and no id is set.
     */
    override var id: Int = -1
    override var phoneNumber: String? = ""
    override var fullName: String? = ""
    override var countryCode: String? = ""
    override var photoUrl: String? = null
    override var isSameCountry: Boolean = false
    override var localAgendaName: String? = ""

    constructor(id: Int, phoneNumber: String?, fullName: String?, countryCode: String?, photoUrl: String?, isSameCountry: Boolean, localAgendaName: String?): this() {
        this.id = id
        this.phoneNumber = phoneNumber
        this.fullName = fullName
        this.countryCode = countryCode
        this.photoUrl = photoUrl
        this.isSameCountry = isSameCountry
        this.localAgendaName = localAgendaName
    }

    constructor(shareBeneficiary: ShareBeneficiary): this() {
        this.id = shareBeneficiary.id
        this.phoneNumber = shareBeneficiary.phoneNumber
        this.fullName = shareBeneficiary.fullName
        this.countryCode = shareBeneficiary.countryCode
        this.photoUrl = shareBeneficiary.photoUrl
        this.isSameCountry = shareBeneficiary.isSameCountry
        this.localAgendaName = shareBeneficiary.localAgendaName
    }

}
