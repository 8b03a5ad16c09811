/*
 * Base view state for rows in a progress list: the dropOff flag tells the delegate which subclass
 * to cast to, and every row reports the ITEM view type.
 */
package app.injection.module

import app.ui.state.ViewState
import com.gartara.domain.entity.SendStepProgressStatus

open class ProgressStep(val dropOff: Boolean, open val status: SendStepProgressStatus) : ViewState {

    override var isEnabled: Boolean = false

    override val viewType = ViewState.ViewType.ITEM
}
