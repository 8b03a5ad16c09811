/*
 * Maps a Gson-parsed share beneficiary, which arrives with a full name, country code and vehicle
 * type, into the domain ShareBeneficiary.
 */
package com.gartara.data.entity.share.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.share.ShareBeneficiary
import com.google.gson.annotations.SerializedName

class ShareBeneficiaryResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("full_name") val fullName: String,
    @SerializedName("country_iso_2_code") val countryCode: String,
    @SerializedName("photo_url") val photoUrl: String,
    @SerializedName("vehicle_type") val vehicleType: String
) : ResponseObject<ShareBeneficiary> {

    /**
     * Arguments are positional, so their order must match ShareBeneficiary's constructor; the
     * sixth is always false and the seventh always an empty string.
     */
    override fun toDomain() =
        ShareBeneficiary(
            id,
            phoneNumber,
            fullName,
            countryCode,
            photoUrl,
            false,
            "",
            vehicleType
        )
}
