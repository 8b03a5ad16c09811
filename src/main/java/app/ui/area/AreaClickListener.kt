package app.ui.area

import app.payments.ui.MerchantServicesUI as MerchantService

/**
 * Receives the merchant service behind a tapped area item.
 */
interface AreaClickListener {
    fun onItemClick(item: MerchantService)
}
