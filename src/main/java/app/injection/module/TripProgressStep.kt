/*
 * Models a trip milestone row, which passes false as dropOff and carries a step name and an
 * optional date for the subtitle.
 */
package app.injection.module

import com.gartara.domain.entity.SendStepProgressStatus
import java.util.Date

data class TripProgressStep(
    val stepName: String,
    val date: Date?,
    override val status: SendStepProgressStatus
) : ProgressStep(false, status)
