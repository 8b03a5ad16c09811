/*
 * Identity helper returning the given location unchanged, as used by FoodDeliveryLocationTracker.
 */
package di.core

import com.gartara.domain.entity.place.Location

fun locationParam(
  location: Location
) = location
