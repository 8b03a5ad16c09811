/*
 * Holds a private mutable list of GartaRa rides, starting empty.
 */
package repositories

import com.gartara.domain.entity.ride.GartaRa

class RideCache {
        private var rides: MutableList<GartaRa> = mutableListOf()
}
