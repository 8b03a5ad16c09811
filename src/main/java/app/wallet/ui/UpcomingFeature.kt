/*
 * A list item state holding a title, a description and a drawable, always reported as a disabled
 * ITEM.
 */
package app.wallet.ui

import androidx.annotation.DrawableRes
import app.ui.state.ViewState

data class UpcomingFeature constructor(
    val title: String,
    val description: String,
    @DrawableRes val drawableResId: Int
) : ViewState {

    override val viewType = ViewState.ViewType.ITEM

    override val isEnabled = false
}
