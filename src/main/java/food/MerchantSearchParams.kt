package food

import com.gartara.domain.entity.place.Location

/**
 * One page of the nearby-merchant search: a null type lists every kind, a null query every name.
 */
data class MerchantSearchParams(
    val merchantType: MerchantType? = null,
    val page: Int,
    val location: Location,
    val cityId: Int,
    val query: String? = null
) {
    enum class MerchantType {
        RESTAURANT,
        SHOP
    }
}
