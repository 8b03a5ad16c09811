/*
 * Bundles the wallet screen's feature list, PIN flag, top-up state and wallet into one Parcelable,
 * with parceling generated by @Parcelize.
 */
package app.injectors

import android.os.Parcelable
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.topup.TopUpState
import com.gartara.domain.entity.wallet.Wallet
import kotlinx.parcelize.Parcelize

@Parcelize
class WalletScreenState(
    val walletFeatureList: List<Feature>,
    val hasPin: Boolean,
    val topUpState: TopUpState,
    val wallet: Wallet
) : Parcelable
