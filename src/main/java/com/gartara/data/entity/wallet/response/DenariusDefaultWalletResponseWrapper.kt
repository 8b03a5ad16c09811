package com.gartara.data.entity.wallet.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Single-wallet response, used when only the default wallet is returned.
 */
class DenariusDefaultWalletResponseWrapper(
    @c_2("data")
    val data: DenariusWalletResponse
)
