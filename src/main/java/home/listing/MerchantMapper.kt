/*
 * Converts merchants between the domain Merchant and the list row MerchantUI, copying every field
 * as is and translating only the type.
 */
package home.listing

import com.gartara.domain.entity.merchant.Merchant
import com.gartara.domain.entity.merchant.MerchantType

class MerchantMapper {

    fun map(obj: MerchantUI): Merchant {
        return with(obj) {
            // MerchantKind has two values, so SHOP maps to SHOP and RESTAURANT to RESTAURANT.
            Merchant(
                id = id,
                name = name,
                location = location,
                distance = distance,
                merchantCategories = merchantCategories,
                rating = rating,
                photo = photo,
                isOpened = isOpened,
                type = if (type == MerchantKind.SHOP) MerchantType.SHOP else MerchantType.RESTAURANT
            )
        }
    }

    fun mapReverse(obj: Merchant): MerchantUI {
        return obj.run {
            // Any MerchantType other than SHOP becomes RESTAURANT, so a round trip keeps SHOP but
            // turns every other domain type into RESTAURANT.
            MerchantUI(
                id = id ,
                name = name,
                location = location,
                distance = distance,
                merchantCategories = merchantCategories,
                rating = rating,
                photo = photo,
                isOpened = isOpened,
                type = if (type == MerchantType.SHOP) MerchantKind.SHOP else MerchantKind.RESTAURANT
            )
        }
    }

}
