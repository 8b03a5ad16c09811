/*
 * Gson body with a single read flag that defaults to true.
 */
package com.gartara.data.entity.communication.request

import com.google.gson.annotations.SerializedName

class CommunicationReadRequest(@SerializedName("read") val isRead: Boolean = true)
