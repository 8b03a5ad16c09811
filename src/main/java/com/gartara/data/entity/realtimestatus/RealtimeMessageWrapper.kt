/*
 * Reads the payload from either data or payload, and Gson writes it back under data.
 */
package com.gartara.data.entity.realtimestatus

import com.google.gson.annotations.SerializedName

data class RealtimeMessageWrapper<T>(@SerializedName("data", alternate = ["payload"]) val payload: T)
