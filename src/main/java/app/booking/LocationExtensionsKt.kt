/*
 * Wraps a Location as a selection not marked as a frequent place.
 */
package app.booking

import com.gartara.domain.entity.place.Location

fun Location.toSelected() = RidePlaceSelected(this, isFrequentPlace = false)
