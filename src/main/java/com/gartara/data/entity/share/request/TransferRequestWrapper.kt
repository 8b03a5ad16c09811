/*
 * Nests the TransferRequest under the "transfer" key of the JSON body.
 */
package com.gartara.data.entity.share.request

import com.google.gson.annotations.SerializedName

data class TransferRequestWrapper(
    @SerializedName("transfer")
    val transfer: TransferRequest
)
