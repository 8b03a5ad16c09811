/*
 * Names the two billing points, start and end, with their remote strings.
 */
package com.gartara.domain.entity.ride

enum class TripBillingSchedule {
    START {
        override fun getRemoteValue() = "start"
    },
    END {
        override fun getRemoteValue() = "end"
    };

    abstract fun getRemoteValue(): String
}
