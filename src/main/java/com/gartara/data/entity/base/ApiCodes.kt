/*
 * Groups HTTP status numbers (the Int constants) and error reason strings (the String constants)
 * under readable names.
 */
package com.gartara.data.entity.base

object ApiCodes {
    /**
     * Shares 401 with REFRESH_TOKEN_BLACKLISTED_CODE, so the status alone cannot tell these two
     * cases apart; the same holds for the pairs on 406, 404 and 422 below.
     */
    const val ACCESS_TOKEN_EXPIRED_CODE = 401
    const val REFRESH_TOKEN_BLACKLISTED_CODE = 401
    const val FORBIDDEN = 403
    const val SERVICE_UNAVAILABLE_CODE = 503
    /**
     * Same value, 422, as INVALID_COUNTRY_CODE.
     */
    const val DRIVER_NOT_AVAILABLE = 422
    /**
     * Same value, 406, as UNAUTHOURIZED_CODE.
     */
    const val LEGACY_SERVER_ACCESS_TOKEN_EXPIRED_CODE = 406
    const val UNAUTHOURIZED_CODE = 406
    const val FAILED_TO_GET_DATA_CODE = 500
    const val NOT_FOUND_CODE = 404
    const val BILLING_NOT_FOUND = 404
    const val INVALID_COUNTRY_CODE = 422
    /**
     * From here on the constants are reason strings, not numeric statuses, and are written in
     * upper case.
     */
    const val CITY_NOT_FOUND_REASON = "CITY_NOT_FOUND"
    const val RESTAURANT_CLOSED = "RESTAURANT_CLOSED"
    const val RESTAURANT_DISABLED = "RESTAURANT_DISABLED"
    const val MAX_TOTAL_SUM_EXCEEDED = "MAX_TOTAL_SUM_EXCEEDED"
    const val BLOCKED_USER_REASON = "USER_BLACKLISTED"
    const val PASSENGER_PIN_NOT_MATCH_REASON = "PASSENGER_PIN_NOT_MATCH"
    const val VOUCHER_ALREADY_USED_REASON = "VOUCHER_ALREADY_USED"
    const val VOUCHER_TYPE_ALREADY_USED_REASON = "VOUCHER_TYPE_ALREADY_USED"
    const val MAX_TRANSFER_VOLUME_EXCEEDED = "MAX_TRANSFER_VOLUME_EXCEEDED"
    const val INVALID_VOUCHER_REASON = "INVALID_VOUCHER"
    const val OUT_OF_SERVICE_AREA_REASON = "OUT_OF_SERVICE_AREA"
    /**
     * Unlike the other reasons, this value is lower case, so any case-sensitive comparison must
     * use it exactly as written.
     */
    const val USER_SUSPENDED_REASON = "invalid_status"
    const val DELIVERY_OUTSIDE_MERCHANT_DELIVERY_AREA = "DELIVERY_LOCATION_OUTSIDE_MERCHANT_SERVICE_AREAS"
    const val INVALID_RIDE_STATE_TRANSITION_REASON = "INVALID_RIDE_STATE_TRANSITION"
    const val RIDE_ALREADY_RATED_REASON = "RIDE_ALREADY_RATED"
}
