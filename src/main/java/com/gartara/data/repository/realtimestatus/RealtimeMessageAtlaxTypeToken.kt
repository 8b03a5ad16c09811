/*
 * Gson type token for an Atlax realtime envelope whose payload stays a raw JsonElement until
 * dispatch.
 */
package com.gartara.data.repository.realtimestatus

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.gartara.data.entity.realtimestatus.RealtimeMessageAtlax

class RealtimeMessageAtlaxTypeToken : TypeToken<RealtimeMessageAtlax<JsonElement>>()
