/*
 * Converts between the domain Partner and the PartnerUI list model. Fields are copied one to one,
 * image is renamed to imageUrl, and the till is moved into or out of PartnerMetadata.
 */
package partner

import com.gartara.domain.entity.pay.Partner
import com.gartara.domain.entity.pay.PartnerMetadata

class PartnerMapper {

    fun toPartner(obj: PartnerUI): Partner =
        Partner(
            id = obj.id,
            name = obj.name,
            isActive = obj.isActive,
            image = obj.imageUrl,
            metadata = PartnerMetadata(obj.till),
            phoneNumber = obj.phoneNumber,
            address = obj.address
        )

    fun toPartnerUi(obj: Partner): PartnerUI =
        PartnerUI(
            id = obj.id,
            name = obj.name,
            isActive = obj.isActive,
            imageUrl = obj.image,
            till = obj.metadata?.till,
            phoneNumber = obj.phoneNumber,
            address = obj.address
        )
}
