/*
 * Gson type token for AtlaxServiceResponseWrapper, used for trip status payloads in
 * RealtimeEventDeserializer.
 */
package com.gartara.data.repository.realtimestatus

import com.google.gson.reflect.TypeToken
import com.gartara.data.entity.ride.response.AtlaxServiceResponseWrapper

class AtlaxServiceTypeToken : TypeToken<AtlaxServiceResponseWrapper>()
