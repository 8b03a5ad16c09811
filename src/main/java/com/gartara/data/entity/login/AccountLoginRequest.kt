/*
 * Request body that nests the account payload under the "account" key.
 */
package com.gartara.data.entity.login

import com.google.gson.annotations.SerializedName

internal class AccountLoginRequest(
        @SerializedName("account")
        val accountRequest: AccountRequest
)
