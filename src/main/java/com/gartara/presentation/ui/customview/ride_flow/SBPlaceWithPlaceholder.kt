/*
 * Displays an address card that can also show a city, or a shimmer placeholder while nothing is
 * loaded, inflated into this frame. Every update goes through bindState. XML attributes build a
 * first state with a no-op click, and showPlace builds later states from real values with the
 * caller's click. bindState then decides which of the placeholder, the card and the city text are
 * visible, and it fills in the text.
 */
package com.gartara.presentation.ui.customview.ride_flow

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.R.styleable as StyleableIds
import app.helpers.setGone
import app.helpers.show
import app.ride.AddressState
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import logging.Logger2 as Logger

class SBPlaceWithPlaceholder(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val placeCard: MaterialCardView by lazy { findViewById(IdRes.placeCard) }
    private val placeholderLayout: ShimmerFrameLayout by lazy { findViewById(IdRes.placeholderLayout) }
    private val addressTextView: MaterialTextView by lazy { findViewById(IdRes.addressText) }
    private val cityTextView: MaterialTextView by lazy { findViewById(IdRes.cityText) }

    init {
        inflate(context, ResourceIds.viewPlaceWithPlaceholder, this)
        attrs?.let { setUI(attrs) }
    }

    /**
     * Each branch shows or hides again the views it relies on, because the previous bind may have
     * left them in another visibility.
     */
    private fun bindState(state: AddressState) {
        when (state) {
            is AddressState.AddressWithCity -> {
                placeholderLayout.setGone()
                placeCard.show()
                addressTextView.show()
                cityTextView.show()

                addressTextView.text = state.address
                cityTextView.text = state.city

                // The card's listener is replaced on each bind that sets one, so a click runs only
                // the callback of the latest such state.
                placeCard.setOnClickListener {
                    invokePlaceCallback(state, it)
                }
            }

            is AddressState.Address -> {
                placeholderLayout.setGone()
                placeCard.show()
                cityTextView.setGone()
                addressTextView.show()

                addressTextView.text = state.address

                placeCard.setOnClickListener {
                    invokeAltCallback(state, it)
                }
            }

            AddressState.Hidden -> {
                placeholderLayout.setGone()
                placeCard.setGone()
            }

            AddressState.Idle -> {
                placeholderLayout.show()
                placeCard.setGone()
            }
        }
    }

    /**
     * Only the AddressWithCity branch calls this, and it passes the state it captured, so the cast
     * holds; the same goes for invokeAltCallback and Address.
     */
    private fun invokePlaceCallback(state: AddressState, view: View) {
        (state as AddressState.AddressWithCity).onClick()
    }

    private fun invokeAltCallback(state: AddressState, view: View) {
        (state as AddressState.Address).onClick()
    }

    private fun setUI(attrs: AttributeSet) {
        val customView = context.obtainStyledAttributes(attrs, StyleableIds.placeWithPlaceholder)

        val city = customView.getString(StyleableIds.placeWithPlaceholder_city)
        val address = customView.getString(StyleableIds.placeWithPlaceholder_address)

        // The attribute values build the first state with the idle flag set and the no-op click,
        // since no handler from a caller exists during inflation.
        bindState(AddressState.create(city = city, address = address, onClick = NoOpAction, isIdle = true))

        customView.recycle()
    }

    fun showPlace(address: String, city: String, onClick: () -> Unit) {
        Logger.log("TEST_UI $city $address")
        bindState(AddressState.create(city = city, address = address, onClick = onClick, isIdle = false))
    }

    /**
     * Stands in as the click handler for the state built from XML attributes; invoking it does
     * nothing.
     */
    private object NoOpAction : Function0<Unit> { override fun invoke() = Unit }
}
