/*
 * List state for one withdraw option, holding its ordering priority, icon and label resources, and
 * a mutable attention flag. Its enabled state mirrors the selected field.
 */
package app.withdraw2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.state.ViewState
import com.gartara.domain.entity.withdraw.WithdrawOption

class WithdrawMenuItem(
    val priority: Int,
    @DrawableRes val icon: Int,
    @StringRes val name: Int,
    val option: WithdrawOption,
    var needsAttention: Boolean
) : ViewState {
    override val viewType: ViewState.ViewType = ViewState.ViewType.ITEM

    var selected = false
    override val isEnabled: Boolean get() = selected
}
