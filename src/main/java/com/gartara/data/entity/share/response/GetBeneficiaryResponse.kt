/*
 * Maps a Gson-parsed beneficiary into the domain ShareBeneficiary, joining first and last name
 * with one space; for example, "Ana" and "Ruiz" give "Ana Ruiz".
 */
package com.gartara.data.entity.share.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.share.ShareBeneficiary
import com.google.gson.annotations.SerializedName

data class GetBeneficiaryResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("phone_number") val phone: String,
    @SerializedName("photo_url") val photoUrl: String?
) : ResponseObject<ShareBeneficiary> {
    /**
     * Empty strings fill the positions where ShareBeneficiaryResponse puts country code and
     * vehicle type, and photoUrl may pass through as null.
     */
    override fun toDomain() =
        ShareBeneficiary(id, phone, "$firstName $lastName", "", photoUrl, false, "", "")
}
