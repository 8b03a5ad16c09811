/*
 * Holds a location as plain country and city strings.
 */
package com.gartara.domain.entity.ride

data class WhereIAm(
    val country: String,
    val city: String
)
