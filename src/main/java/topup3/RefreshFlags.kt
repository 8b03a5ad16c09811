package topup3

/**
 * It defaults to false, so a refresh happens only when it is asked for.
 */
@JvmInline
value class RefreshFlags(val needWalletRefresh: Boolean = false)
{
    companion object {
        fun normalizeRefresh(needWalletRefresh: Boolean = false) = RefreshFlags(needWalletRefresh)
    }
}

/**
 * The flags of a plain observation, which does not refresh the wallets.
 */
fun refreshFlags() = RefreshFlags()
