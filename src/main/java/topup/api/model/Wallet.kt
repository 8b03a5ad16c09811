package topup.api.model

import u9.c_2

/**
 * Identifies the destination wallet by its oid.
 */
class Wallet(
        @c_2("oid")
        private val oid: String?
)
