/*
 * Unwraps the "data" envelope of an account reply and hands conversion to the nested
 * AccountResponse.
 */
package com.gartara.data.entity.user

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.user.Account

class AccountDataResponse(
    @SerializedName("data")
    val data: AccountResponse
) : ResponseObject<Account> {
    override fun toDomain(): Account {
        return data.toDomain()
    }
}
