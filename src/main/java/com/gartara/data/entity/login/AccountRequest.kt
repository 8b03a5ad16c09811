/*
 * Account part of the login body: type defaults to "individual.customer" when omitted, and phone
 * details sit under "device".
 */
package com.gartara.data.entity.login

import com.google.gson.annotations.SerializedName

internal class AccountRequest(@SerializedName("type")
                              val type: String = "individual.customer",
                              @SerializedName("device")
                              val deviceRequest: DeviceRequest)
