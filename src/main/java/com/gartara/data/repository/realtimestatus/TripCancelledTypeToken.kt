/*
 * Gson type token for AtlaxCancellationServiceResponseWrapper, applied to trip_cancelled payloads.
 */
package com.gartara.data.repository.realtimestatus

import com.google.gson.reflect.TypeToken
import com.gartara.data.entity.ride.response.AtlaxCancellationServiceResponseWrapper

class TripCancelledTypeToken: TypeToken<AtlaxCancellationServiceResponseWrapper>()
