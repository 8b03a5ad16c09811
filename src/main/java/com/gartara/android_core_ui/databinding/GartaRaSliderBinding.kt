/*
 * Holds the four views of the slider layout and applies each styling property from its own setter,
 * while every data-binding hook is empty or returns false. Instances come only from inflate or
 * bind, which look the views up by id.
 */
package com.gartara.android_core_ui.databinding

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.R
import app.direction.Direction

/**
 * Binding of layout gartara_ra_slider (GartaRaSlider): the track (root, in backgroundColor), its
 * fill (fillColor), the label and the thumb (buttonResId), which starts at the side [direction]
 * names. Each variable is shown as soon as it is set.
 */
class GartaRaSliderBinding private constructor(
    root: View,
    @JvmField val fill: View,
    @JvmField val labelText: TextView,
    @JvmField val thumb: ImageView
) : ViewDataBinding(null, root, 0) {

    /**
     * Property initialisers skip custom setters, so the starting 0 values and RIGHT are not pushed
     * to the views. The layout's own styling shows until a property is set.
     */
    var fillColor: Int = 0
        set(value) { field = value; fill.setBackgroundColor(value) }

    var backgroundColor: Int = 0
        set(value) { field = value; root.setBackgroundColor(value) }

    var buttonResId: Int = 0
        set(value) { field = value; thumb.setImageResource(value) }

    var label: String? = null
        set(value) { field = value; labelText.text = value }

    var direction: Direction = Direction.RIGHT
        set(value) {
            // If the thumb's params are not FrameLayout ones, only the field changes and the thumb
            // stays where it is.
            field = value
            (thumb.layoutParams as? FrameLayout.LayoutParams)?.let {
                // For example, LEFT gives CENTER_VERTICAL|START, and RIGHT or any other value
                // gives CENTER_VERTICAL|END.
                it.gravity = Gravity.CENTER_VERTICAL or if (value == Direction.LEFT) Gravity.START else Gravity.END
                // Reassigning the params, rather than only mutating them, makes the view request a
                // new layout.
                thumb.layoutParams = it
            }
        }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GartaRaSliderBinding {
            // Inflating with attachToParent false returns the layout's own root, which bind needs.
            // The view is then added by hand, and a null parent attaches nothing.
            val view = inflater.inflate(R.layout.gartara_ra_slider, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The view must contain sliderFill, sliderLabel and sliderThumb.
         */
        @JvmStatic
        fun bind(view: View): GartaRaSliderBinding = GartaRaSliderBinding(
            view,
            view.findViewById(R.id.sliderFill),
            view.findViewById(R.id.sliderLabel),
            view.findViewById(R.id.sliderThumb)
        )
    }
}
