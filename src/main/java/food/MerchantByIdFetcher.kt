package food

import app.repository.MerchantRepository
import com.gartara.domain.entity.merchant.Merchant
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Fetches one merchant by its id, for links that open a merchant directly.
 */
class MerchantByIdFetcher(private val merchantRepository: MerchantRepository) {

    fun fetchMerchant(merchantId: String): Single<Merchant> =
        merchantRepository.getMerchantById(merchantId).subscribeOn(Schedulers.io())
}
