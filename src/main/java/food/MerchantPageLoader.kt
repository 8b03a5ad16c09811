package food

import app.repository.MerchantRepository
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.merchant.Merchant
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * Loads one page of merchants near the search location; the type goes to the backend as its
 * lower-case name, as the banner positions do.
 */
class MerchantPageLoader(private val merchantRepository: MerchantRepository) {

    fun fetchMerchants(params: MerchantSearchParams): Single<PaginationObject<Merchant>> =
        merchantRepository.searchMerchants(
            params.merchantType?.name?.lowercase(Locale.ENGLISH),
            params.cityId,
            params.location.latitude,
            params.location.longitude,
            params.query,
            params.page
        ).subscribeOn(Schedulers.io())
}
