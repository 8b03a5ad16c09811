/*
 * Callback that receives the MerchantServicesUI item of an item click.
 */
package app.ui.area

import app.payments.ui.MerchantServicesUI

interface AreaClickListener {
    fun onItemClick(item: MerchantServicesUI)
}
