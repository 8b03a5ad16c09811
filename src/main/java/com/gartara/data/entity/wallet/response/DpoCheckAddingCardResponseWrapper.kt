/*
 * Turns the card-addition check reply into a DpoCardCreationStatus, falling back to PENDING
 * instead of throwing.
 */
package com.gartara.data.entity.wallet.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.dpo_card.DpoCardCreationStatus
import java.util.Locale

data class DpoCheckAddingCardResponseWrapper(
    @SerializedName("data")
    val data: DpoCheckAddingCardResponse
) : ResponseObject<DpoCardCreationStatus> {

    override fun toDomain(): DpoCardCreationStatus {
        /*a missing or unrecognised status is treated as pending*/
        if (data.status == null) {
            return DpoCardCreationStatus.PENDING
        }
        return try {
            // Uppercasing with Locale.ROOT makes "pending" match PENDING whatever the device
            // locale is. A name with no matching constant makes valueOf throw, and the catch below
            // handles that.
            DpoCardCreationStatus.valueOf(data.status.uppercase(Locale.ROOT))
        } catch (e: Exception) {
            return DpoCardCreationStatus.PENDING
        }
    }
}
