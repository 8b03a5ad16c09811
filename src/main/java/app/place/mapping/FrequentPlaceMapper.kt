/*
 * Builds a PlaceItem that is already selected from a frequent place's stored location. The address
 * becomes the main text, the secondary text is empty and there is no place id.
 */
package app.place.mapping

import com.gartara.domain.entity.place.FrequentPlace

class FrequentPlaceMapper {
    fun toPlaceItem(frequentPlace: FrequentPlace): PlaceItem {
        return PlaceItem(
            placeId = null,
            mainText = frequentPlace.location.address,
            secondaryText = "",
            latitude = frequentPlace.location.latitude,
            longitude = frequentPlace.location.longitude
        ).apply { isSelected = true }
    }
}
