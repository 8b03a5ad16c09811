/*
 * Gson wrapper that holds a list of SOS records under the JSON key "data".
 */
package com.gartara.data.entity.sos.responses

import com.google.gson.annotations.SerializedName

data class SOSResponseWrapper(@SerializedName("data")
                         val data: List<SOSResponse>)
