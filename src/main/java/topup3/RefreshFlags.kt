package topup3

/**
 * It defaults to false, so a refresh happens only when it is asked for.
 */
@JvmInline
value class RefreshFlags(val needWalletRefresh: Boolean = false)
