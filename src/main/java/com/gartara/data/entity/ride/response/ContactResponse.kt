package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.ride.Contact

/**
 * A send order's sender or recipient: the name and phone number the order was placed with.
 */
data class ContactResponse(
    @SerializedName("name") val name: String,
    @SerializedName("phone_number") val phoneNumber: String
) : ResponseObject<Contact> {

    override fun toDomain(): Contact = Contact(name, phoneNumber)
}
