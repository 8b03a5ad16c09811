/*
 * Decides which pay services to offer from three independent sources: the agent-enabled flag, the
 * configured feature list and the bill payments cashback setting. Single.zip subscribes to all
 * three and emits only after each has succeeded, so an error from any one fails the whole result.
 * buildPayServices then turns the three values into the ordered list.
 */
package app.params

import app.repository.ConfigurationRepository2
import app.repository.PayRepository
import app.core3.BillPaymentsManager
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.configuration.FeatureName
import com.gartara.domain.entity.pay.PayService
import io.reactivex.Single
import io.reactivex.functions.Function3
import kotlinx.coroutines.rx2.rxSingle

class GetPayServicesUseCase(
    private val payRepository: PayRepository,
    private val configurationRepository: ConfigurationRepository2,
    private val billPaymentsManager: BillPaymentsManager
) : SingleUseCase<List<PayService>, Unit>() {

    /**
     * True when at least one feature is P2P; duplicates count once and an empty list gives false.
     */
    private fun hasP2pFeature(features: List<Feature>) =
        features.any { it.featureName == FeatureName.P2P }

    /**
     * Order matters for display: Share first if the P2P feature is present, then PayMerchant, then
     * PrireMex. Any of them may be missing, so an empty list is possible.
     */
    private fun buildPayServices(
        isMerchant: Boolean,
        features: List<Feature>,
        isPrireMex: Boolean
    ): List<PayService> {
        val services = mutableListOf<PayService>()

        if (hasP2pFeature(features)) {
            services.add(PayService.Share)
        }

        if (isMerchant) services.add(PayService.PayMerchant)

        if (isPrireMex) services.add(PayService.PrireMex)

        return services
    }

    /**
     * params is ignored. The agent flag feeds isMerchant and the cashback flag feeds isPrireMex,
     * so P2P present, agent flag false and cashback true give [Share, PrireMex].
     */
    override fun buildUseCaseSingle(params: Unit?) = Single.zip(
            payRepository.isAgentEnabled(),
            configurationRepository.getFeatures2(),
            rxSingle { billPaymentsManager.getCashbackSettings().getCashbackEnabled() },
            Function3<Boolean, List<Feature>, Boolean, List<PayService>> { isMerchant,
                                                                           features,
                                                                           isPrireMex ->
                buildPayServices(isMerchant, features, isPrireMex)
            }
        )
}
