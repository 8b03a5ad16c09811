/*
 * Receives a PromoXDetails value through a single callback method.
 */
package app.inject.services

import com.gartara.domain.entity.promo.PromoXDetails

interface PromoDetailsListener {
    fun onPromoDetails(promoDetails: PromoXDetails)
}
