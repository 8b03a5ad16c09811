/*
 * Shows one pick-up or drop-off place as a label, an icon, an address text and an edit button, all
 * inflated from one layout into this frame. The init block inflates first and only then applies
 * the XML attributes, so the lazily found child views exist by the time setUI touches them.
 * Callers then switch the label and icon with the two state methods, and change the address
 * through setAddress or one of its two preset helpers.
 */
package com.gartara.presentation.ui.customview.ride_flow

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.R.drawable as DrawableIds
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.R.string as StringRes
import app.R.styleable as StyleableIds
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.gartara.presentation.ui.customview.component.SBCustomButton

class SBPlaceDrag(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    /**
     * Each child view is looked up on first use, which comes after the init block has inflated the
     * layout.
     */
    private val placeDragLabelTextView: MaterialTextView by lazy { findViewById(IdRes.placeDragLabel) }
    private val placeDragAddressTextView: MaterialTextView by lazy { findViewById(IdRes.placeDragAddress) }
    private val placeDragIconImageView: ShapeableImageView by lazy { findViewById(IdRes.placeDragIcon) }
    private val placeDragEditButton: SBCustomButton by lazy { findViewById(IdRes.placeDragEditButton) }

    init {
        inflate(context, ResourceIds.viewPlaceDrag, this)
        attributeSet?.let { setUI(it) }
    }

    fun setPickUpState() {
        placeDragLabelTextView.text = context.getString(StringRes.placeDragPickUpLabel)
        placeDragIconImageView.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.placeDragPickUpIcon))
    }

    fun setDropOffState() {
        placeDragLabelTextView.text = context.getString(StringRes.placeDragDropOffLabel)
        placeDragIconImageView.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.placeDragDropOffIcon))
    }

    fun resetAddress() {
        setAddress(context.getString(StringRes.placeDragDefaultAddress))
    }

    fun setAddressPlaceholder() {
        placeDragAddressTextView.text = context.getString(StringRes.placeDragAddressPlaceholder)
    }

    fun setAddress(address: String) {
        placeDragAddressTextView.text = address
    }

    fun setOnEdit(onEdit: () -> Unit) {
        placeDragEditButton.setClickAction { onEdit() }
    }

    fun setUI(attrs: AttributeSet) {
        val customView = context.obtainStyledAttributes(attrs, StyleableIds.placeDrag)

        val address = customView.getString(StyleableIds.placeDrag_address)

        setAddress(address.orEmpty())

        // Worked example: a missing state attribute reads the default 0 and gives the drop-off
        // label and icon, and 1 gives pick-up; any other number leaves both as the layout set
        // them.
        when(customView.getInt(StyleableIds.placeDrag_state, 0)) {
            0 -> setDropOffState()
            1 -> setPickUpState()
        }

        // The typed array is recycled only after both attributes are read, because no reads may
        // follow a recycle.
        customView.recycle()
    }
}
