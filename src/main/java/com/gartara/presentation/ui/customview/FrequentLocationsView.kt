/*
 * Shows up to three frequent places under a shimmer header, driven by a LoadState bound to the
 * binding's view model. The view starts in Loading. showLocations fills the rows once and switches
 * to Success or NoData. setFailure switches to Error and arms the retry button, which returns to
 * Loading and calls the caller's reload callback. The included header block is visible only in the
 * Error state.
 */
package com.gartara.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.ride.RideType
import app.databinding2.ShimmerHeaderBinding
import app.helpers.setThrottledClickListener
import app.helpers.setVisibleOrGone
import app.place.mapping.PlaceItem
import app.R

class FrequentLocationsView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Drawable used by every row. It is ic_location unless the locationIcon attribute gives
     * another, and stays 0 when no attrs are passed.
     */
    private var icon = 0

    private val binding = ShimmerHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set on the first showLocations call, even for an empty list, so later calls only change the
     * state and add no rows.
     */
    private var loaded = false

    init {
        setUIState(LoadState.Loading)
        setStyle(attrs)
    }

    private fun setStyle(attrs: AttributeSet?) {
        attrs?.let {
            val tArray = context.obtainStyledAttributes(attrs, R.styleable.FrequentLocationsView)

            icon = tArray.getResourceId(R.styleable.FrequentLocationsView_locationIcon, R.drawable.ic_location)

            tArray.recycle()
        }
    }

    fun setUIState(state: LoadState) {
        binding.viewModel = state
        binding.includedHeader.root.setVisibleOrGone(state == LoadState.Error)
    }

    fun showLocations(
        serviceType: KnownServiceTypes, frequentLocations: List<PlaceItem>, rideType: RideType? = null, onItemClick: (item: PlaceItem) -> Unit
    ) {
        // Success is set first; an empty list then overrides it with NoData.
        setUIState(LoadState.Success)

        if (!loaded) {
            loaded = true

            if (frequentLocations.isEmpty()) {
                setUIState(LoadState.NoData)

                // For an empty list, SEND keeps the current image. RIDE picks an image by rideType
                // and needs one, FOOD has its own image, and any other type throws.
                if (serviceType != KnownServiceTypes.SEND) {
                    binding.imageView.setImageResource(

                        when (serviceType) {
                            KnownServiceTypes.RIDE -> when (rideType) {
                                RideType.BODA -> R.drawable.ic_empty_boda
                                RideType.CAR -> R.drawable.ic_empty_car
                                null -> throw IllegalStateException(
                                    RideType::class.java.simpleName + " should not be null"
                                )
                            }
                            KnownServiceTypes.FOOD -> R.drawable.ic_empty_food
                            else -> throw IllegalStateException(KnownServiceTypes::class.java.simpleName + " should not be null")
                        }
                    )
                }
            } else {
                // The weight sum matches the rows actually added: one item gives 1, two give 2,
                // and three or more give 3. With five items only the first three are added, each
                // with weight 1, so each gets a third.
                binding.container.weightSum = if (frequentLocations.size in 1..2) {
                    frequentLocations.size.toFloat()
                } else {
                    3.0f
                }

                frequentLocations.forEachIndexed { index, item ->
                    if (index < 3) {
                        val iconTextView = IconTextView(context, item.mainText.orEmpty(), icon)
                        iconTextView.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, 0
                        ).apply {
                            weight = 1.0f
                        }

                        iconTextView.setThrottledClickListener { onItemClick(item) }

                        // Adding is posted to the container, so the rows appear on a later pass of
                        // the UI thread rather than during this call.
                        binding.container.post { binding.container.addView(iconTextView) }
                    }
                }
            }
        }
    }

    fun setFailure(onReloadClick: (Unit) -> Unit) {
        setUIState(LoadState.Error)

        binding.includedHeader.retryButton.setThrottledClickListener {
            setUIState(LoadState.Loading)
            onReloadClick(Unit)
        }
    }
}
