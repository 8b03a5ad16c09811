/*
 * Lists the drop-off outcomes of a delivery, each tied to the lowercase string from
 * getRemoteValue.
 */
package com.gartara.domain.entity.ride

enum class SendDropOffStatus {
    UNDELIVERED {
        override fun getRemoteValue() = "undelivered"
    },
    DELIVERED {
        override fun getRemoteValue() = "delivered"
    },
    FAILED {
        override fun getRemoteValue() = "failed"
    };

    abstract fun getRemoteValue(): String
}
