/*
 * Declares a ride-state error constant, exposed to Java through the named file class.
 */
@file:JvmName("AtlaxUpdateCustomerLocationResponseKt")

package com.gartara.data.entity.ride.response

const val INVALID_RIDE_STATE_ERROR = ""
