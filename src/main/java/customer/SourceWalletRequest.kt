package customer

import com.google.gson.annotations.SerializedName as c_2

/**
 * Serialized under the name "oid".
 */
data class SourceWalletRequest(
    @c_2("oid") val oid: String?,
)
