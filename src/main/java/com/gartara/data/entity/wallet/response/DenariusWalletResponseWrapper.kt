/*
 * Reads a list of wallets from the response's "data" array.
 */
package com.gartara.data.entity.wallet.response

import com.google.gson.annotations.SerializedName

class DenariusWalletResponseWrapper(
    @SerializedName("data")
    val data: List<DenariusWalletResponse>
)
