/*
 * Builds PaymentLimits from a triple: currency from the country, min and max from the first
 * Feature.Pay, and balance from the first CREDIT wallet.
 */
package payment2

import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.wallet.Wallet
import com.gartara.domain.entity.wallet.WalletType

internal class PaymentLimitsMapper {
    fun mapToPaymentLimits(obj: Triple<CountryCity, List<Feature>, List<Wallet>>): PaymentLimits? {
        val (country, features, wallets) = obj
        // first throws if there is no Pay feature or no CREDIT wallet, so this never returns null.
        return (features.first { it is Feature.Pay } as Feature.Pay).run {
            PaymentLimits(
                country.currency,
                minAmount,
                maxAmount,
                wallets.first { it.walletType == WalletType.CREDIT }.balance
            )
        }
    }
}
