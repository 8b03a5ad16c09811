/*
 * Gson type token for DriverLocationResponse, used to decode location_shared payloads.
 */
package com.gartara.data.repository.realtimestatus

import com.google.gson.reflect.TypeToken
import com.gartara.data.entity.ride.response.DriverLocationResponse

class LocationSharedTypeToken: TypeToken<DriverLocationResponse>()
