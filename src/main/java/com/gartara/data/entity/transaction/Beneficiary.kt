/*
 * Gson shape of a transaction beneficiary; either name may be absent and arrive as null.
 */
package com.gartara.data.entity.transaction

import com.google.gson.annotations.SerializedName

data class Beneficiary(@SerializedName("first_name")
                       val firstName: String?,
                       @SerializedName("last_name")
                       val lastName: String?)
