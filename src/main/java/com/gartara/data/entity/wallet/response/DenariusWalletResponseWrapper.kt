package com.gartara.data.entity.wallet.response

import com.google.gson.annotations.SerializedName as c_2

class DenariusWalletResponseWrapper(
    @c_2("data")
    val data: List<DenariusWalletResponse>
)
