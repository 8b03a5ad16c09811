/*
 * Reads a single wallet from the response's "data" key, unlike the list wrapper.
 */
package com.gartara.data.entity.wallet.response

import com.google.gson.annotations.SerializedName

class DenariusDefaultWalletResponseWrapper(
    @SerializedName("data")
    val data: DenariusWalletResponse
)
