/*
 * Wraps the payload so Gson nests both flags under account.
 */
package com.gartara.data.entity.agreements

import com.google.gson.annotations.SerializedName

data class AcceptSBAgreementsRequest(@SerializedName("account") val account : AcceptSBAgreementsPayload)
