/*
 * Deposit metadata whose display name defaults to "Mobile Money Deposit".
 */
package topup.api.model

import com.google.gson.annotations.SerializedName

class TopUpMetaData(@SerializedName("display_name") private val displayName: String? = "Mobile Money Deposit")
