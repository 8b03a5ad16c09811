/*
 * Shows a send service's progress as a row of steps, each with an icon, a background and a time.
 * It works through a generated binding that init inflates and attaches to this view. setDetails
 * stores the send on the binding, then styles the current step, then fills the timestamps, and
 * last marks the earlier steps as completed. Views are only ever set, never reset, so what each
 * step shows comes from the calls made for the given state.
 */
package com.gartara.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.R.color as ColorRes
import app.R.drawable as DrawableIds
import app.helpers.formatTime
import app.databinding2.BaseServiceStatusBinding
import com.gartara.domain.entity.ride.Service

class SendTripProgressHorizontalView(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {
    private val completedBackgroundRes = ColorRes.stepCompletedBackground
    private val binding: BaseServiceStatusBinding

    init {
        binding = BaseServiceStatusBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The comparisons use the declared order of Service.State. Each step past its threshold gets
     * the completed icon, and the arrived and picked-up steps also get the completed background.
     */
    private fun applyCompletedSteps(send: Service.Send)  {
        if (send.state > Service.State.REQUESTED)
            binding.acceptedIcon.setImageResource(DrawableIds.icStepCompleted)

        if (send.state > Service.State.ARRIVED) {
            binding.arrivedIcon.setImageResource(DrawableIds.icStepCompleted)
            binding.arrivedBackground.setBackgroundResource(completedBackgroundRes)
        }

        if (send.state > Service.State.PICKEDUP) {
            binding.pickedUpIcon.setImageResource(DrawableIds.icStepCompleted)
            binding.pickedUpBackground.setBackgroundResource(completedBackgroundRes)
        }
    }

    /**
     * Exactly one branch runs. States not listed leave every view as it is.
     */
    private fun updateStepStyles(send: Service.Send) {
        when (send.state) {
            Service.State.ACCEPTED, Service.State.ARRIVED -> {
                binding.arrivedBackground.setBackgroundResource(completedBackgroundRes)
                binding.arrivedIcon.setImageResource(DrawableIds.icStepCurrent)
            }
            Service.State.PICKEDUP -> {
                binding.pickedUpBackground.setBackgroundResource(completedBackgroundRes)
                binding.pickedUpIcon.setImageResource(DrawableIds.icStepCurrent)
            }
            Service.State.DROPPEDOFF -> {
                binding.droppedOffBackground.setBackgroundResource(completedBackgroundRes)
                binding.pickedUpIcon.setImageResource(DrawableIds.icStepCurrent)
            }
            else -> Unit
        }
    }

    /**
     * A missing time makes the safe call yield null, which leaves that text view empty.
     */
    private fun updateTimestamps(send: Service.Send) {
        binding.requestedAtText.text = send.requestedAt?.formatTime(resources, false)
        binding.arrivedAtText.text = send.arrivedAt?.let { it.formatTime(resources, false) }
        binding.pickedUpAtText.text = send.pickedUpAt?.let { it.formatTime(resources, false) }
    }

    fun setDetails(send: Service.Send) {
        binding.send = send

        updateStepStyles(send)
        updateTimestamps(send)
        applyCompletedSteps(send)
    }
}
