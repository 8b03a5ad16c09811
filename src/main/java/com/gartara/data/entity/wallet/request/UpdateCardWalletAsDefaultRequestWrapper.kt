/*
 * Sends a card, identified by its last four digits and brand, nested under the JSON key "card".
 */
package com.gartara.data.entity.wallet.request

import com.google.gson.annotations.SerializedName

class UpdateCardWalletAsDefaultRequestWrapper(
    @SerializedName("card")
    val card: UpdateCardWalletAsDefaultRequest
) {

    /**
     * Both fields are required strings, written as "last_four" and "brand".
     */
    data class UpdateCardWalletAsDefaultRequest(
        @SerializedName("last_four")
        val lastFour: String,
        @SerializedName("brand")
        val brand: String
    )
}
