/*
 * Maps a place prediction to a PlaceItem that keeps its id and texts but leaves both coordinates
 * null.
 */
package app.place.mapping

import com.gartara.domain.entity.place.PlacePrediction

class PlacePredictionMapper {
    fun toPlaceItem(placePrediction: PlacePrediction): PlaceItem {
        return PlaceItem(
            placePrediction.placeId,
            placePrediction.mainText,
            placePrediction.secondaryText,
            null,
            null
        )
    }
}
