/*
 * Wraps a PromoBanner as an item-type list state whose enabled flag mirrors the mutable selected
 * field.
 */
package airtime.di3

import app.promo.PromoBanner
import app.ui.state.ViewState

class FeatureItem(val feature: PromoBanner) : ViewState {
    override val viewType: ViewState.ViewType = ViewState.ViewType.ITEM

    var selected = false

    override val isEnabled: Boolean get() = selected
}
