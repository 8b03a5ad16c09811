/*
 * Wraps the location payload under the "account" key as a request body.
 */
package com.gartara.data.entity.user.request

import com.google.gson.annotations.SerializedName

class UpdateUserLocationRequest(@SerializedName("account") val account: UpdateUserLocationPayload)
