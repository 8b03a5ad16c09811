/*
 * Maps each PayService to a list item with priority, icon and name resources; the when has no else
 * branch, so any new PayService must be mapped here before the code compiles.
 */
package pay.ui2

import app.R
import com.gartara.domain.entity.pay.PayService

fun PayService.toPayServiceItem(): PayServiceItem {
    return when (this) {
        PayService.PrireMex -> PayServiceItem(3, R.drawable.ic_bills_payments, R.string.bills_payments, this)
        PayService.PayMerchant -> PayServiceItem(2, R.drawable.ic_pay_merchant, R.string.pay_merchant, this)
        // Priorities run Share 1, PayMerchant 2, PrireMex 3.
        PayService.Share -> PayServiceItem(1, R.drawable.ic_share, R.string.share, this)
    }
}
