/*
 * Gson serializes this into a JSON body with a single accept_policy boolean.
 */
package com.gartara.data.entity.privacypolicy

import com.google.gson.annotations.SerializedName

data class AcceptPolicyRequest(
    @field:SerializedName("accept_policy")
    val acceptPolicy: Boolean
)
