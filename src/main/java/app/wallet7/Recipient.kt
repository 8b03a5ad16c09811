/*
 * Mobile-money recipient passed between screens as a Parcelable generated by @Parcelize.
 */
package app.wallet7

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Recipient(
    val name: String,
    val phone: String,
    val network: MobileNetwork,
    val networkDisplayName: String,
) : Parcelable {

    /**
     * Built from the network's remote code, such as mtn for MTN.
     */
    val logoUrl: String
        get() = "https://cdn.example/images/bill_merchants/${network.remoteNetwork}.png"

    /**
     * Phones starting with 254 become SAFARICOM recipients through copy; any other phone returns
     * this same instance.
     */
    fun withSafaricomNetwork(): Recipient =
        if (phone.startsWith("254")) copy(network = MobileNetwork.SAFARICOM) else this
}
