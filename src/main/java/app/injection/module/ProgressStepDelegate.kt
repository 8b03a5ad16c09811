/*
 * Binds progress rows (package drop-offs and trip milestones) into a shared text-entry layout. The
 * binder lambda is built once in init and handed to the adapter through itemBinder. For each row,
 * the dropOff flag picks a branch and casts the row to its subclass. Both branches colour the
 * divider and set the icon from the status through bindStatus. Drop-off rows take their title and
 * subtitle from bindMessage, while trip rows use the step name and a formatted date. The row's
 * caption typeface is set on every bind.
 */
package app.injection.module

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import app.R.color as ColorRes
import app.R.drawable as DrawableIds
import app.R.layout as ResourceIds
import app.databinding2.TextEntryBinding
import app.helpers.formatTimestampWithDay
import app.helpers.safeLet
import app.ui.stateadapter.PlaceholderAdapter
import com.gartara.domain.entity.SendStepProgressStatus
import com.gartara.domain.entity.SendStepProgressStatus.FAILED
import com.gartara.domain.entity.SendStepProgressStatus.NOT_YET
import com.gartara.domain.entity.SendStepProgressStatus.SUCCESS
import java.util.Date

class ProgressStepDelegate(private val context: Context) : PlaceholderAdapter<ProgressStep>() {
    override fun itemLayout() = ResourceIds.progressStepItem
    override fun itemBinder() = binder
    /**
     * Declared without an initializer and assigned in init, so it is set before itemBinder can
     * return it.
     */
    private val binder: (View, ProgressStep) -> Unit

    init {
        binder = { itemView, progressStep ->
            androidx.databinding.DataBindingUtil.bind<TextEntryBinding>(itemView)?.apply {
                if (progressStep.dropOff) {
                    // Precondition: any row whose dropOff flag is true must be a
                    // DropOffProgressStep, or this cast throws ClassCastException.
                    val dropOffProgressStep = progressStep as DropOffProgressStep
                    bindStatus(progressStep.status)
                    bindMessage(dropOffProgressStep)
                    // Only drop-off rows set a bold caption. The trip branch resets the caption
                    // typeface to normal.
                    caption.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    val tripProgressStep = progressStep as TripProgressStep
                    bindStatus(progressStep.status)
                    // The typeface is reset on every bind so that a bold caption from an earlier
                    // drop-off row does not carry over.
                    caption.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    setTitle(tripProgressStep.stepName)
                    // The date is nullable, so it goes to safeLet together with the resources and
                    // DateFormatter instead of being formatted here.
                    setSubtitle(safeLet(resources, tripProgressStep.date, DateFormatter))
                }
            }
        }
    }

    /**
     * Implements Function2 so it can be passed as the formatter argument to safeLet; it only
     * delegates to formatTimestampWithDay.
     */
    private object DateFormatter : Function2<Resources, Date, String> {
        override fun invoke(res: Resources, date: Date): String = date.formatTimestampWithDay(res)
    }

    /**
     * Each of NOT_YET, SUCCESS and FAILED sets a matching divider colour and icon. Any other
     * status leaves both views as they were last set on this binding.
     */
    private fun TextEntryBinding.bindStatus(status: SendStepProgressStatus) {
        when (status) {
            NOT_YET -> {
                divider.setBackgroundColor(ContextCompat.getColor(context, ColorRes.colorNotYet))
                icon.setImageResource(DrawableIds.iconNotYet)
            }
            SUCCESS -> {
                divider.setBackgroundColor(ContextCompat.getColor(context, ColorRes.colorSuccess))
                icon.setImageResource(DrawableIds.iconSuccess)
            }
            FAILED -> {
                divider.setBackgroundColor(ContextCompat.getColor(context, ColorRes.colorFailed))
                icon.setImageResource(DrawableIds.iconFailed)
            }
            else -> {
            }
        }
    }

    /**
     * The title embeds the package order; for example, order 2 with SUCCESS gives "Package 2 is
     * delivered". Any other status leaves the title unchanged, but the address is always set as
     * the subtitle.
     */
    private fun TextEntryBinding.bindMessage(step: DropOffProgressStep) {
        when (step.status) {
            NOT_YET -> setTitle("Package ${step.order} is on the way")
            SUCCESS -> setTitle("Package ${step.order} is delivered")
            FAILED -> setTitle("Package ${step.order} is unable to deliver")
        }
        setSubtitle(step.address)
    }
}
