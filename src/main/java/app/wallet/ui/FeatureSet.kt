/*
 * Fixed wallet feature configurations, each pairing an ordered list of feature names with the
 * string resource for the top-up title. The three variants differ only in whether WALLET_INTEREST
 * and PAY_BILL are included, where they appear in the list, and which title they use.
 */
package app.wallet.ui

import androidx.annotation.StringRes
import app.databinding.br.ResourceIds
import com.gartara.domain.entity.configuration.FeatureName

sealed class FeatureSet(
    val fixedFeatureNames: List<FeatureName>,
    @StringRes val topUpFeatureTitleResId: Int
) {

    /**
     * Includes both WALLET_INTEREST and PAY_BILL with the plain top-up title.
     */
    object FullFeatureSet : FeatureSet(
        listOf(
            FeatureName.TOP_UP,
            FeatureName.INFO_TOP_UP,
            FeatureName.MANAGE_PIN,
            FeatureName.WALLET_INTEREST,
            FeatureName.AIRTIME,
            FeatureName.PAY_BILL,
            FeatureName.FIND_AGENT
        ),
        topUpFeatureTitleResId = ResourceIds.StringRes.topUpFeatureTitle
    )

    /**
     * Moves WALLET_INTEREST to second place, drops PAY_BILL and uses the title with interest.
     */
    object WalletInterestFeatureSet : FeatureSet(
        listOf(
            FeatureName.TOP_UP,
            FeatureName.WALLET_INTEREST,
            FeatureName.INFO_TOP_UP,
            FeatureName.MANAGE_PIN,
            FeatureName.AIRTIME,
            FeatureName.FIND_AGENT
        ),
        topUpFeatureTitleResId = ResourceIds.StringRes.topUpFeatureTitleWithInterest
    )

    /**
     * Same as the full set but without WALLET_INTEREST.
     */
    object NoInterestFeatureSet : FeatureSet(
        listOf(
            FeatureName.TOP_UP,
            FeatureName.INFO_TOP_UP,
            FeatureName.MANAGE_PIN,
            FeatureName.AIRTIME,
            FeatureName.PAY_BILL,
            FeatureName.FIND_AGENT
        ),
        topUpFeatureTitleResId = ResourceIds.StringRes.topUpFeatureTitle
    )

}
