/*
 * Gson type token for TripIdentifierWrapper, applied to trip_request_exhausted payloads.
 */
package com.gartara.data.repository.realtimestatus

import com.google.gson.reflect.TypeToken
import com.gartara.data.entity.ride.response.TripIdentifierWrapper

class TripRequestExhaustedTypeToken : TypeToken<TripIdentifierWrapper>()
