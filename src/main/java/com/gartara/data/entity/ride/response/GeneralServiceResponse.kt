/*
 * Root type exposing the driver id shared by ride and food responses.
 */
package com.gartara.data.entity.ride.response

open class GeneralServiceResponse(@Transient open val driverId: Int?)
