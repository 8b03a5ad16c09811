/*
 * Gson type token for a realtime envelope whose payload is kept as an undecoded JsonElement.
 */
package com.gartara.data.repository.realtimestatus

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.gartara.data.entity.realtimestatus.RealtimeMessage

class RealtimeMessageTypeToken : TypeToken<RealtimeMessage<JsonElement>>()
