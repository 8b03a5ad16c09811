package app.deposit.inject

/**
 * Marks a boolean as the force-update flag passed to [GetRealTimeStatusUseCase].
 */
fun Boolean.asForceUpdate(): Boolean = this
