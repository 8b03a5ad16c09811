/*
 * Merchant ID and location input for GetFoodWalletEstimatesUseCase.
 */
package di.core

import com.gartara.domain.entity.place.Location

class MerchantLocationQuery(
    val merchantId: String,
    val location: Location
)
