/*
 * Gson body that names a wallet by its nullable "oid" value.
 */
package com.gartara.buydata.data.entity

import com.google.gson.annotations.SerializedName

data class WalletRequest(@SerializedName("oid") val oid: String?)
