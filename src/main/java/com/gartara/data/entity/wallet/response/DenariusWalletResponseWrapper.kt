package com.gartara.data.entity.wallet.response

import u9.c_2

class DenariusWalletResponseWrapper(
    @c_2("data")
    val data: List<DenariusWalletResponse>
)
