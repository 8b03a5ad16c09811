/*
 * Location and merchant ID input for GeofenceCityUseCase.
 */
package di.core

import com.gartara.domain.entity.place.Location

class MerchantLocationParams(
    val location: Location,
    val merchantId: String
)
