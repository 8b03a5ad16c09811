package topup.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * The display name defaults to "Mobile Money Deposit".
 */
class TopUpMetaData(@c_2("display_name") private val displayName: String? = "Mobile Money Deposit")
