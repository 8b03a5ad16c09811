/*
 * Gson wrapper that nests the withdrawal under a "withdrawal" key.
 */
package com.gartara.buydata.data.entity

import com.google.gson.annotations.SerializedName

data class WithdrawRequestWrapper(@SerializedName("withdrawal") val withdraw: WithdrawRequest?)
