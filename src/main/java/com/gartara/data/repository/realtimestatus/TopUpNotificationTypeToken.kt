/*
 * Gson type token keeping the generic argument of the wrapper decoded for both wallet top-up
 * events.
 */
package com.gartara.data.repository.realtimestatus

import com.google.gson.reflect.TypeToken
import com.gartara.data.entity.realtimestatus.RealtimeMessageWrapper
import com.gartara.data.entity.topup.response.TopUpNotificationResponse

class TopUpNotificationTypeToken : TypeToken<RealtimeMessageWrapper<TopUpNotificationResponse>>()
