/*
 * Draws a horizontal three-point progress tracker from either a food order's state or a ride's
 * state. Both inputs map to the same two stages: waiting, and picked up. The picked-up stage first
 * applies the waiting stage and then moves one step further. Any other state leaves the view
 * exactly as the last call drew it.
 */
package com.gartara.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.R
import com.gartara.domain.entity.food.FoodDetails
import com.gartara.domain.entity.ride.Service

class BodaTrackerHorizontalView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    init {
        inflate(context, R.layout.boda_tracker_horizontal_view, this)
    }

    /**
     * Marks the first point and first line as done, and makes the second point the current one.
     */
    private fun showWaitingState() {
        findViewById<ImageView>(R.id.first_line_point)
            .setImageResource(R.drawable.ic_small_point_done)
        findViewById<View>(R.id.first_line).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.tracker_line_done))
        }
        findViewById<ImageView>(R.id.second_line_point)
            .setImageResource(R.drawable.ic_small_point_current)
    }

    private fun showPickedUpState() {
        // Applies the waiting stage first so the first segment is done. The second point must then
        // be changed from current to done, because showWaitingState had just set it to current.
        showWaitingState()
        findViewById<ImageView>(R.id.second_line_point)
            .setImageResource(R.drawable.ic_small_point_done)
        findViewById<View>(R.id.second_line).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.tracker_line_done))
        }
        findViewById<ImageView>(R.id.third_line_point)
            .setImageResource(R.drawable.ic_small_point_current)
    }

    fun setUIForFood(food: Service.Food) {
        when (food.orderState) {
            // WAITING_FOR_PICKUP here and ARRIVED for rides lead to the same waiting visuals.
            FoodDetails.OrderState.WAITING_FOR_PICKUP -> showWaitingState()
            FoodDetails.OrderState.PICKED_UP -> showPickedUpState()
            else -> {
                // no need to take action
            }
        }
    }

    fun setUIForGeneralRide(ride: Service.GeneralRide) {
        when (ride.state) {
            Service.State.ARRIVED -> showWaitingState()
            Service.State.PICKEDUP -> showPickedUpState()
            else -> {
                // no need to take action
            }
        }
    }
}
