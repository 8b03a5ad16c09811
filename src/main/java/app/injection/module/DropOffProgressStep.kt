/*
 * Models a drop-off row, which always passes true as the base dropOff flag so the delegate knows
 * to cast the row to this type.
 */
package app.injection.module

import com.gartara.domain.entity.SendStepProgressStatus

data class DropOffProgressStep(
    val order: Int,
    val address: String,
    override val status: SendStepProgressStatus
) : ProgressStep(true, status)
