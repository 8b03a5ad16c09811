/*
 * Gson type token keeping the list-of-ServiceResponse argument for rides:trip_updated payloads,
 * which a class literal would lose.
 */
package com.gartara.data.repository.realtimestatus

import com.google.gson.reflect.TypeToken
import com.gartara.data.entity.realtimestatus.RealtimeMessageWrapper
import com.gartara.data.entity.ride.response.ServiceResponse

class TripUpdatedTypeToken : TypeToken<RealtimeMessageWrapper<List<ServiceResponse>>>()
