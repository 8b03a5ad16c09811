package errors

/**
 * Reasons the airtime backend gives with a 400 answer (the "reason" of its error body).
 */
enum class AirtimeErrorCode(val code: String) {
    MAX_AMOUNT_BREACHED("MAX_AMOUNT_BREACHED"),
    MIN_TIME_LIMIT_BREACHED("MIN_TIME_LIMIT_BREACHED"),
    MAX_TRANSFER_VOLUME_EXCEEDED("MAX_TRANSFER_VOLUME_EXCEEDED")
}

/** The amount is above the most one airtime purchase may be. */
class MaxAmountBreachedException(message: String?) : Exception(message)

/** Too little time has passed since the previous airtime purchase. */
class MinTimeLimitBreachedException(message: String?) : Exception(message)

/** The number has received as much airtime as the period allows. */
class MaxTransferVolumeExceededException(message: String?) : Exception(message)
