/*
 * Two acceptance flags that Gson serializes under the keys accepted_tos and accepted_pp.
 */
package com.gartara.data.entity.agreements

import com.google.gson.annotations.SerializedName

data class AcceptSBAgreementsPayload(@SerializedName("accepted_tos") val acceptedTos : Boolean,
                                     @SerializedName("accepted_pp") val acceptedPP: Boolean)
