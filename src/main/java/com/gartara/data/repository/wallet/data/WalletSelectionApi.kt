/*
 * Sends a PATCH to change the default wallet and returns a WalletResponse wrapped in Result, so
 * failures come back as values.
 */
package com.gartara.data.repository.wallet.data

import com.gartara.data.entity.wallet.request.UpdateDefaultWalletRequest
import com.gartara.data.entity.wallet.response.WalletResponse

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.PATCH

interface WalletSelectionApi {
    @PATCH("wallets/default-wallet")
    fun updateDefaultWallet(@Body body: UpdateDefaultWalletRequest): Single<Result<WalletResponse>>
}
