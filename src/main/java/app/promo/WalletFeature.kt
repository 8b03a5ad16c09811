/*
 * Describes the tiles a wallet screen can show. Each tile is a Parcelable subtype carrying an icon
 * and a title resource. The companion factory maps a domain Feature to its tile. It takes per-tile
 * data such as top-up state, pin status or currency from a WalletScreenState, and returns null for
 * features with no tile. Tiles without data are singletons, while tiles with data are built fresh
 * on each call.
 */
package app.promo

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.R
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.topup.TopUpState
import kotlinx.android.parcel.Parcelize
import app.injectors.WalletScreenState

@Parcelize
sealed class WalletFeature(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    open val needsAttention: Boolean = false
) : Parcelable {

    @Parcelize
    object TransactionsWidget : WalletFeature(
        R.drawable.ic_transactions,
        R.string.transactions
    )

    @Parcelize
    class TopUpWidget(
        val topUpState: TopUpState
    ) : WalletFeature(
        R.drawable.ic_top_up,
        R.string.topUp
    )

    @Parcelize
    object AirtimeWidget : WalletFeature(
        R.drawable.ic_airtime,
        R.string.airtime
    )

    @Parcelize
    object OnSitePaymentWidget : WalletFeature(
        R.drawable.ic_on_site_payment,
        R.string.onSitePayment
    )

    @Parcelize
    object PayWidget : WalletFeature(
        R.drawable.ic_pay,
        R.string.pay
    )

    @Parcelize
    data class WithdrawWidget(
        override val needsAttention: Boolean
    ) : WalletFeature(
        R.drawable.ic_withdraw,
        R.string.withdraw,
        needsAttention
    )

    @Parcelize
    class ManagePinWidget(
        private val hasPin: Boolean
    ) : WalletFeature(
        R.drawable.ic_manage_pin,
        if (hasPin) R.string.pinOperationTitle else R.string.setPinOperationTitle
    )

    @Parcelize
    class InfoTopUpWidget(
        val topUpState: TopUpState
    ) : WalletFeature(
        R.drawable.ic_info_top_up,
        R.string.infoTopUp
    )

    @Parcelize
    class WalletUiWidget(
        val walletFeatureUi: WalletScreenState
    ) : WalletFeature(
        R.drawable.ic_wallet,
        R.string.wallet
    )

    @Parcelize
    data class WalletInterestWidget(
        val currency: String
    ) : WalletFeature(
        R.drawable.ic_wallet_interest,
        R.string.walletInterest
    )

    @Parcelize
    object FindAgentWidget : WalletFeature(
        R.drawable.ic_find_agent,
        R.string.findAgent
    )

    companion object FACTORY {
        // needsAttention only reaches the withdraw tile and is ignored for every other feature.
        // Top-up and info top-up tiles each get the screen state's topUpState.
        fun create(
            feature: Feature,
            walletFeatureUI: WalletScreenState,
            needsAttention: Boolean = false
        ): WalletFeature? {
            return when (feature) {
                is Feature.TopUp -> TopUpWidget(walletFeatureUI.topUpState)
                is Feature.Airtime -> AirtimeWidget
                is Feature.OnSitePayment -> OnSitePaymentWidget
                is Feature.Transactions -> TransactionsWidget
                is Feature.Pay -> PayWidget
                is Feature.Withdraw -> WithdrawWidget(needsAttention)
                is Feature.ManagePin -> ManagePinWidget(walletFeatureUI.hasPin)
                is Feature.InfoTopUp -> InfoTopUpWidget(walletFeatureUI.topUpState)
                is Feature.WalletInterest -> WalletInterestWidget(walletFeatureUI.wallet.currency)
                is Feature.FindAgent -> FindAgentWidget
                else -> null
            }
        }
    }
}
