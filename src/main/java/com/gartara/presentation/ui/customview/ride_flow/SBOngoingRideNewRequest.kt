/*
 * Shows a ride-request card that is swapped for an error card when a limit applies, with an image
 * chosen by ride type. Init inflates the layout, and the three views are looked up lazily the
 * first time their getters are called. Only the request card receives the click callback.
 */
package com.gartara.presentation.ui.customview.ride_flow

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.google.android.material.imageview.ShapeableImageView
import com.gartara.domain.entity.ride.RideType
import resources.DrawableLoader
import app.helpers.setGone
import app.helpers.show
import app.R.drawable as DrawableIds
import app.R.id as IdRes
import app.R.layout as ResourceIds

class SBOngoingRideNewRequest(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {
    private val ongoingRideRequestCard: CircularRevealCardView by lazy { findViewById(IdRes.ongoing_ride_request_card) }
    private val ongoingRideRequestErrorCard: CircularRevealCardView by lazy { findViewById(IdRes.ongoing_ride_request_error_card) }
    private val ongoingRideRequestImage: ShapeableImageView by lazy { findViewById(IdRes.ongoing_ride_request_image) }

    init {
        inflate(context, ResourceIds.view_ongoing_ride_new_request, this)
    }

    /**
     * These getters expose the lazily found views so callers can change them directly; init has
     * already inflated the layout by the time any of them can be called.
     */
    fun getOngoingRideRequestCardView(): CircularRevealCardView {
        return ongoingRideRequestCard
    }

    fun getOngoingRideRequestErrorCardView(): CircularRevealCardView {
        return ongoingRideRequestErrorCard
    }

    fun getOngoingRideRequestImageView(): ShapeableImageView {
        return ongoingRideRequestImage
    }

    /**
     * Afterwards exactly one of the two cards is visible: the error card when limited, the request
     * card otherwise.
     */
    fun setLimitState(isLimited: Boolean) {

        if (isLimited) {
            getOngoingRideRequestCardView().setGone()
            getOngoingRideRequestErrorCardView().show()
        } else {
            when (!isLimited) {
                true -> {
                    getOngoingRideRequestCardView().show()
                    getOngoingRideRequestErrorCardView().setGone()
                }

                false -> {

                }
            }
        }
    }

    /**
     * A later call replaces the previous callback, and taps on the error card do not trigger it.
     */
    fun setOnClick(onClick: () -> Unit) {
        getOngoingRideRequestCardView().setOnClickListener { onClick() }
    }

    fun setRideType(ridType: RideType) {
        // BODA shows ic_boda and CAR shows ic_car, each loaded through DrawableLoader.
        when (ridType) {
            RideType.BODA -> {
                getOngoingRideRequestImageView().setImageDrawable(DrawableLoader.getDrawable(context, DrawableIds.ic_boda))
            }

            RideType.CAR -> {
                getOngoingRideRequestImageView().setImageDrawable(DrawableLoader.getDrawable(context, DrawableIds.ic_car))

            }
        }
    }
}
