package com.gartara.data.entity.wallet.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body that nests the card's last four digits and brand under "card".
 */
class UpdateCardWalletAsDefaultRequestWrapper(
    @c_2("card")
    val card: UpdateCardWalletAsDefaultRequest
) {

    /**
     * Both fields are required strings, so a card can only be sent with its last four and brand.
     */
    data class UpdateCardWalletAsDefaultRequest(
        @c_2("last_four")
        val lastFour: String,
        @c_2("brand")
        val brand: String
    )
}
