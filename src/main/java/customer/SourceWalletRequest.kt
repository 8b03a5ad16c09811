package customer

import u9.c_2

/**
 * Serialized under the name "oid".
 */
data class SourceWalletRequest(
    @c_2("oid") val oid: String?,
)
