/*
 * A car card view that inflates item_boda_car into itself. It looks up its child views by id
 * through a small cache. bindCar fills the image, the two text lines and the action button from a
 * SafeCar, and setRating updates the rating text on its own.
 */
package com.gartara.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.R.drawable as DrawableIds
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.helpers.loadImage
import app.helpers.setThrottledClickListener
import app.helpers.setVisibleOrGone
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.gartara.domain.entity.ride.SafeCar
import java.util.Locale

class BodaCarItem(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
	/**
	 * Child views keyed by resource id, filled on first lookup.
	 */
	private val viewCache = mutableMapOf<Int, View>()

	init {
		inflate(context, ResourceIds.item_boda_car, this)
	}

	/**
	 * On a cache miss the view is found with findViewById. Only non-null results are stored, so a
	 * missing id is searched for again on every call.
	 */
	private fun getCachedView(id: Int): View? = viewCache[id] ?: (findViewById<View>(id)?.also {
		viewCache[id] = it
	})

	/**
	 * The details line joins parts with " • ", and manufacturer, model and colour are capitalized
	 * with Locale.US. For example, colour "white" shows as "White".
	 */
	fun bindCar(car: SafeCar, clickCallback: (() -> Unit)?, visible: Boolean) {
		(getCachedView(IdRes.car_image) as ShapeableImageView).loadImage(car.imageUrl, DrawableIds.car_placeholder, true)
		(getCachedView(IdRes.car_driver_name) as MaterialTextView).text =
			"${car.firstName} • ${car.carNumber}"
		(getCachedView(IdRes.car_details) as MaterialTextView).text = "${car.registrationNumber} • ${car.manufacturer.capitalize(Locale.US)} ${car.model.capitalize(Locale.US)} • ${car.colour.capitalize(Locale.US)}"
		(getCachedView(IdRes.car_action_button) as MaterialButton).setVisibleOrGone(visible)
		(getCachedView(IdRes.car_action_button) as MaterialButton).setThrottledClickListener {
			// Each bind replaces the throttled listener. A null callback makes clicks do nothing.
			clickCallback?.invoke()
		}
	}

	fun setRating(rating: String) {
		(getCachedView(IdRes.car_rating) as MaterialTextView).text = rating
	}
}
