/*
 * Draws a vertical tracker with four titled states and shows a time text under each state that has
 * been reached. The titles are chosen once in init, from the delivery_type XML attribute. The food
 * and ride entry points map a state onto one of three nested stages: setFirstState, then
 * showWaitingState (which calls setFirstState), then showPickedUpState (which calls
 * showWaitingState). Each later stage redraws the earlier ones, and a missing timestamp becomes an
 * empty text. No method here fills in a time for the fourth state.
 */
package com.gartara.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.R
import app.helpers.getFancyTimeStringFromNow
import app.helpers.show
import com.gartara.domain.entity.food.FoodDetails
import com.gartara.domain.entity.ride.Service

class BodaTrackerVerticalView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    init {
        inflate(context, R.layout.boda_tracker_vertical_view, this)
        // setStyle must run after inflate because it writes into the title TextViews that inflate
        // creates.
        setStyle(attrs)
    }

    /**
     * Marks the first step as done and shows the times of the first two states.
     */
    private fun showWaitingState(text1: String, text2: String) {
        findViewById<ImageView>(R.id.first_line_point)
            .setImageResource(R.drawable.ic_small_point_done)
        findViewById<View>(R.id.first_line).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.tracker_line_done))
        }
        findViewById<ImageView>(R.id.second_line_point)
            .setImageResource(R.drawable.ic_small_point_current)

        setFirstState(text1)
        findViewById<TextView>(R.id.second_state).show()
        findViewById<TextView>(R.id.second_state).text = text2
    }

    /**
     * Applies the waiting stage first, then switches the second point from current to done and
     * makes the third point the current one.
     */
    private fun showPickedUpState(text1: String, text2: String, text3: String) {
        showWaitingState(text1, text2)
        findViewById<ImageView>(R.id.second_line_point)
            .setImageResource(R.drawable.ic_small_point_done)
        findViewById<View>(R.id.second_line).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.tracker_line_done))
        }
        findViewById<ImageView>(R.id.third_line_point)
            .setImageResource(R.drawable.ic_small_point_current)

        // The third time text is shown only in this stage.
        findViewById<TextView>(R.id.third_state).show()
        findViewById<TextView>(R.id.third_state).text = text3
    }

    /**
     * Used alone for the earliest stage (CONFIRMED, PREPARED or ACCEPTED), which changes no points
     * or lines and only shows the first time.
     */
    private fun setFirstState(text: String) {
        findViewById<TextView>(R.id.first_state).show()
        findViewById<TextView>(R.id.first_state).text = text
    }

    private fun setStyle(attrs: AttributeSet?) {
        // When there are no attrs (the view is built in code), the titles keep the text set in the
        // layout.
        attrs?.let { attributeSet ->
            val typedAttributeSet =
                context.obtainStyledAttributes(
                    attributeSet,
                    R.styleable.BodaTrackerView
                )

            val deliveryType =
                typedAttributeSet.getInt(R.styleable.BodaTrackerView_delivery_type, 0)
            // Values other than 0 and 1 set no titles at all, but the TypedArray is still recycled
            // below.
            when (deliveryType) {
                0 -> {
                    findViewById<TextView>(R.id.first_state_title).text =
                        resources.getString(R.string.boda_tracker_view_normal_first_state_title)

                    findViewById<TextView>(R.id.second_state_title).text =
                        resources.getString(R.string.boda_tracker_view_normal_second_state_title)

                    findViewById<TextView>(R.id.third_state_title).text =
                        resources.getString(R.string.boda_tracker_view_normal_third_state_title)

                    findViewById<TextView>(R.id.fourth_state_title).text =
                        resources.getString(R.string.boda_tracker_view_normal_fourth_state_title)
                }
                1 -> {
                    findViewById<TextView>(R.id.first_state_title).text =
                        resources.getString(R.string.boda_tracker_view_fast_first_state_title)

                    findViewById<TextView>(R.id.second_state_title).text =
                        resources.getString(R.string.boda_tracker_view_fast_second_state_title)

                    findViewById<TextView>(R.id.third_state_title).text =
                        resources.getString(R.string.boda_tracker_view_fast_third_state_title)

                    findViewById<TextView>(R.id.fourth_state_title).text =
                        resources.getString(R.string.boda_tracker_view_fast_fourth_state_title)
                }
            }
            typedAttributeSet.recycle()
        }
    }

    /**
     * Each stage works out its time texts when this call runs, and nothing here refreshes them
     * later. For example, a PICKED_UP order with a null preparedAt still marks the second point as
     * done, but shows an empty second time.
     */
    fun setUIForFood(food: Service.Food) {
        when (food.orderState) {
            // Both states show only the confirmation time; preparedAt first appears at
            // WAITING_FOR_PICKUP.
            FoodDetails.OrderState.CONFIRMED,
            FoodDetails.OrderState.PREPARED -> {
                setFirstState(
                    text = food.confirmedAt?.let { confirmedAt ->
                        confirmedAt.getFancyTimeStringFromNow(resources)
                    } ?: ""
                )
            }
            FoodDetails.OrderState.WAITING_FOR_PICKUP -> {
                showWaitingState(
                    text1 = food.confirmedAt?.let { confirmedAt ->
                        confirmedAt.getFancyTimeStringFromNow(resources)
                    } ?: "",
                    text2 = food.preparedAt?.let { preparedAt ->
                        preparedAt.getFancyTimeStringFromNow(resources)
                    } ?: ""
                )
            }
            FoodDetails.OrderState.PICKED_UP -> {
                showPickedUpState(
                    text1 = food.confirmedAt?.let { confirmedAt ->
                        confirmedAt.getFancyTimeStringFromNow(resources)
                    } ?: "",
                    text2 = food.preparedAt?.let { preparedAt ->
                        preparedAt.getFancyTimeStringFromNow(resources)
                    } ?: "",
                    text3 = food.pickedUpAt?.let { pickedUpAt ->
                        pickedUpAt.getFancyTimeStringFromNow(resources)
                    } ?: ""
                )
            }
            else -> {
                // no need to take action
            }
        }
    }

    /**
     * acceptedAt, arrivedAt and pickedUpAt fill the first three times. orEmpty gives the same
     * empty-string fallback used in setUIForFood.
     */
    fun setUIForGeneralRide(ride: Service.GeneralRide) {
        when (ride.state) {
            Service.State.ACCEPTED -> {
                setFirstState(
                    text = ride.acceptedAt?.let { acceptedAt ->
                        acceptedAt.getFancyTimeStringFromNow(resources)
                    }.orEmpty()
                )
            }
            // ARRIVED takes the waiting stage, with the arrival time under the second state.
            Service.State.ARRIVED -> {
                showWaitingState(
                    text1 = ride.acceptedAt?.let { acceptedAt ->
                        acceptedAt.getFancyTimeStringFromNow(resources)
                    }.orEmpty(),
                    text2 = ride.arrivedAt?.let { arrivedAt ->
                        arrivedAt.getFancyTimeStringFromNow(resources)
                    }.orEmpty()
                )
            }
            // PICKEDUP draws the full three-stage progress, with each missing time left blank.
            Service.State.PICKEDUP -> {
                showPickedUpState(
                    text1 = ride.acceptedAt?.let { acceptedAt ->
                        acceptedAt.getFancyTimeStringFromNow(resources)
                    }.orEmpty(),
                    text2 = ride.arrivedAt?.let { arrivedAt ->
                        arrivedAt.getFancyTimeStringFromNow(resources)
                    }.orEmpty(),
                    text3 = ride.pickedUpAt?.let { pickedUpAt ->
                        pickedUpAt.getFancyTimeStringFromNow(resources)
                    }.orEmpty()
                )
            }
            else -> {
                // no need to take action
            }
        }
    }
}
