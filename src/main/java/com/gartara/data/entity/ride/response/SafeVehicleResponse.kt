package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.ride.GartaRa
import com.gartara.domain.entity.ride.SafeCar
import com.gartara.domain.entity.ride.SafeVehicle
import com.gartara.domain.entity.share.ShareBeneficiary

data class SafeVehicleResponse(
    @SerializedName("account_id") val accountId: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("vehicle_details") val details: SafeCarDetails?
) : ResponseObject<SafeVehicle> {
    // Vehicle details present means a car; otherwise the vehicle is a bike
    override fun toDomain(): SafeVehicle {
        return if (details != null) {
            // The car reuses accountId as its driverUUID and fixes the rating at 5.0 with an empty
            // carNumber. Its phone is "+" followed by the country code and the number, so "44" and
            // "7700" give "+447700".
            SafeCar(
                accountId = accountId,
                driverUUID = accountId,
                firstName = firstName,
                lastName = lastName,
                imageUrl = imageUrl,
                rating = 5.0,
                carNumber = "",
                subtype = details.subtype,
                manufacturer = details.manufacturer,
                model = details.model,
                colour = details.color,
                registrationNumber = details.registrationNumber,
                passengerSeatsCount = details.seatCount,
                phone = "+$countryCode$phone",
                vehicleSubtype = null
            )
        } else {
            val countryPrefixedPhone = "+$countryCode$phone"
            // The bike's numeric id comes from accountId.hashCode(), so equal account ids give
            // equal ids. The fixed arguments are sbNumber 0, rating 5.0, a null vehicle subtype
            // and a bike flag of true.
            GartaRa(
                accountId.hashCode(),
                accountId,
                firstName,
                lastName,
                if (countryPrefixedPhone.startsWith("+")) countryPrefixedPhone else "+$countryPrefixedPhone",
                imageUrl,
                0,
                5.0,
                null,
                true
            )
        }
    }

    fun toShareBeneficiaryModel() = ShareBeneficiary(
        accountId.hashCode(),
        if (phone.startsWith("+")) phone else "+$countryCode$phone",
        "$firstName $lastName",
        countryCode,
        imageUrl,
        false,
        "",
        details?.subtype
    ).also {
        // The full string accountId is stored on accountOid after construction, next to the
        // hashCode-derived id, which cannot be turned back into the string.
        it.accountOid = accountId
    }
}
