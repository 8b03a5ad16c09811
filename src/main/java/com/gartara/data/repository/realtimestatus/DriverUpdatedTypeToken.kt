/*
 * Gson type token keeping the full generic type of rides:driver_updated payloads, list argument
 * included.
 */
package com.gartara.data.repository.realtimestatus

import com.google.gson.reflect.TypeToken
import com.gartara.data.entity.realtimestatus.RealtimeMessageWrapper
import com.gartara.data.entity.ride.response.GartaRaLocationResponse

class DriverUpdatedTypeToken : TypeToken<RealtimeMessageWrapper<List<GartaRaLocationResponse>>>()
