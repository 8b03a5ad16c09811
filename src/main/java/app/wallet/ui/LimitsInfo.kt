package app.wallet.ui

import com.gartara.domain.entity.wallet.Amount

/**
 * The wallet payment limit shown to the user: the phone number it applies to and the upper amount
 * (Airtel's configured limit in the country's currency).
 */
data class LimitsInfo(
    val phoneNumber: String?,
    val amountLimit: Amount
)
