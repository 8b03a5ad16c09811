/*
 * Bundles a merchant, a menu and a clear-current-cart flag for ReplaceCartUseCase.
 */
package di.core

import com.gartara.domain.entity.food.Menu
import com.gartara.domain.entity.merchant.Merchant

class CartRequest(val merchant: Merchant, val menu: Menu, val clearCurrentCart: Boolean)
