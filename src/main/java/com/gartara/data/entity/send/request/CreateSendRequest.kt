/*
 * Holds the JSON body for creating a send order, with each property mapped to a snake_case key by
 * Gson's SerializedName. Callers can pass the wire types straight to the primary constructor. They
 * can also use the secondary constructor, which takes domain Location and Contact objects and
 * converts them. The pickup and delivery notes go out as one nested object under "instruction".
 * Every property typed with "?" may be null, including city_id and the passenger_* fields.
 */
package com.gartara.data.entity.send.request

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.ride.request.LocationRequest
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.Contact

class CreateSendRequest(
    @SerializedName("origin") val origin: LocationRequest,
    @SerializedName("destination") val destination: LocationRequest,
    @SerializedName("wallet_id") val walletId: Int,
    @SerializedName("city_id") val cityId: Int?,
    @SerializedName("price_estimate_id") val priceEstimateId: Int,
    @SerializedName("sender") val sender: ContactRequest,
    @SerializedName("recipient") val recipient: ContactRequest,
    @SerializedName("instruction") val instructions: InstructionsRequest,
    @SerializedName("package_details") val packageDetails: String?,
    @SerializedName("driver_id") val driverId: Int?,
    @SerializedName("passenger_first_name") val firstName: String?,
    @SerializedName("passenger_last_name") val lastName: String?,
    @SerializedName("passenger_phone_number") val phoneNumber: String?,
    @SerializedName("passenger_id") val passengerId: String?
) {

    /**
     * Converts the domain types into their request wrappers and then delegates to the primary
     * constructor. The two instruction strings are combined into one InstructionsRequest. For
     * example, passing "Gate 3" and null gives {"pickup": "Gate 3", "delivery": null}.
     */
    constructor(
        origin: Location,
        destination: Location,
        walletId: Int,
        cityId: Int?,
        priceEstimateId: Int,
        sender: Contact,
        recipient: Contact,
        pickUpInstructions: String?,
        deliveryInstructions: String?,
        packageDetails: String?,
        driverId: Int?,
        firstName: String?,
        lastName: String?,
        phoneNumber: String?,
        passengerId: String?
    ) : this(
        LocationRequest(origin),
        LocationRequest(destination),
        walletId,
        cityId,
        priceEstimateId,
        ContactRequest(sender),
        ContactRequest(recipient),
        InstructionsRequest(pickUpInstructions, deliveryInstructions),
        packageDetails,
        driverId,
        firstName,
        lastName,
        phoneNumber,
        passengerId
    )

    /**
     * Used for both the sender and the recipient. Both fields are nullable, so a contact with no
     * phone number still maps.
     */
    class ContactRequest(
        @SerializedName("name") val name: String?,
        @SerializedName("phone_number") val phoneNumber: String?
    ) {

        // Copies name and phoneNumber straight from the domain Contact.
        constructor(contact: Contact) : this(
            contact.name,
            contact.phoneNumber
        )
    }

    class InstructionsRequest(
        @SerializedName("pickup") val pickup: String?,
        @SerializedName("delivery") val delivery: String?
    )
}
