package com.gartara.data.entity.user

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.user.Account
import com.gartara.domain.entity.user.Company
import com.gartara.kyc_api.domain.DeviceAccount
import com.gartara.domain.entity.user.Driver
import com.gartara.domain.entity.user.Individual
import com.gartara.domain.entity.user.Metadata

class AccountResponse(

    @SerializedName("id")
    val id: String,

    @SerializedName("email")
    val email: String,

    @SerializedName("country")
    val country: String,

    @SerializedName("city")
    val city: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("metadata")
    val metadata: MetadataResponse?,

    @SerializedName("individual")
    val individual: IndividualResponse?,

    @SerializedName("company")
    val company: CompanyResponse?,

    @SerializedName("driver")
    val driver: DriverResponse?,

    @SerializedName("has_password")
    val hasPassword: Boolean,

    @SerializedName("device")
    val device: DeviceAccountResponse?,

    @SerializedName("accepted_pp")
    val acceptedPP: Boolean,

    @SerializedName("accepted_tos")
    val acceptedTos: Boolean
) : ResponseObject<Account> {

    /**
     * Builds an activated individual account from fixed values, and only the device section comes
     * from the caller. Company and driver are null, and hasPassword, acceptedPP and acceptedTos
     * are all false. Passing null gives an account whose deviceAccount is null after conversion.
     */
    constructor(deviceAccount : DeviceAccountResponse?) : this(
        "3423423", "jane.doe@mail.example", "UG", "Ibadan", "Individual.Customer", "activated",
        MetadataResponse("",""), IndividualResponse("Jane", "Doe Testing", "Male", "+34600000000",
            "", AddressResponse("uganda","uganda","kampala","UG"), DateOfBirthResponse("2000","12","15")
        ), null, null, false, deviceAccount, false, false)

    /**
     * Nullable sections are mapped with ?., so a section missing from the JSON stays null in the
     * domain object instead of failing. The JSON key "device" becomes the domain field
     * deviceAccount.
     */
    override fun toDomain(): Account {
        return Account(
            id = id,
            email = email,
            country = country,
            city = city,
            type = type,
            status = status,
            metadata = metadata?.toDomain(),
            individual = individual?.toDomain(),
            company = company?.toDomain(),
            driver = driver?.toDomain(),
            hasPassword = hasPassword,
            deviceAccount = device?.toDomain(),
            acceptedPP = acceptedPP,
            acceptedTos = acceptedTos
        )
    }
}
